// Stand-in for the minified preferences key that ResultHandler's kind 4 casts to.
package f0;

public final class e_2<T> {
}
