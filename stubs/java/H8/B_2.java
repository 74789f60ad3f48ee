// Stand-in for a minified kotlinx-coroutines type (a coroutine scope) that the decompiled event emitters cast to.
package H8;

public interface B_2 {
}
