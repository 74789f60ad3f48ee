// Stand-in for kotlin's CoroutineContext.Key, minified.
package l8;

public interface i_2 {
}
