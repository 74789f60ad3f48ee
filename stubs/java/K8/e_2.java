// Stand-in for kotlinx-coroutines' FlowCollector, minified.
package K8;

public interface e_2 {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
