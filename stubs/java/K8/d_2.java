// Stand-in for kotlinx-coroutines' Flow, minified (no member is called).
package K8;

public interface d_2 {
}
