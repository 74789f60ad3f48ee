// Stand-in for a minified kotlinx-coroutines type that a datastore frame keeps in a field (no member is called).
package Q8;

public interface a_2 {
}
