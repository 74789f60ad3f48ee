// Stand-in for a minified stdlib marker interface of read-only types.
package util.markers;

public interface CharRangeSpec {
}
