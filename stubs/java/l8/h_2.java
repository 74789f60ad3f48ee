// Stand-in for kotlin's CoroutineContext.Element, minified.
package l8;

public interface h_2 extends j_2 {
    i_2 getKey();
}
