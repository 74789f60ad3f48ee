// Stand-in for kotlin's Continuation, minified (no member is called).
package l8;

public interface e_2 {
}
