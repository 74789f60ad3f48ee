// Stand-in for the minified library type that ResultHandler's two-argument constructor takes and drops.
package Q8;

public final class b_2 {
}
