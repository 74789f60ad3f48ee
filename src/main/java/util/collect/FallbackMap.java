package util.collect;

import java.util.Map;

import util.markers.CharRangeSpec;

/**
 * Implementations are Maps that can also produce a result from build().
 */
public interface FallbackMap extends Map, CharRangeSpec {
    Object build();
}
