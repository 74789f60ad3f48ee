// Stand-in for kotlinx-coroutines' FlowCollector, minified.
package K8;

public interface e_2 {
    Object emit(Object value, l8.e_2 continuation);
}
