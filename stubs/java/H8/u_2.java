// Stand-in for a minified kotlinx-coroutines type that StoreInitContinuation keeps in a field (no member is called).
package H8;

public interface u_2 {
}
