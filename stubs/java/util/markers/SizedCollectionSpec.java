// Stand-in for a minified stdlib marker interface of mutable collections.
package util.markers;

public interface SizedCollectionSpec {
}
