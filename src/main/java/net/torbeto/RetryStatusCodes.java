/*
 * Exposes HTTP statuses 429, 502, 503 and 504 as an unmodifiable raw Set. Its static block also
 * maps seven integer codes through StatusCodeMapper.
 */
package net.torbeto;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import mapping.StatusCodeMapper;

public abstract class RetryStatusCodes {
    /**
     * The Set is raw but holds Integers; calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final Set retryableStatusCodes = Collections.unmodifiableSet(
        new HashSet<>(Arrays.asList(429, 502, 503, 504)));

    static {
        // The mapped results are collected into a Set, so codes that map to equal values collapse
        // into one entry.
        HashSet codes = new HashSet<>();
        codes.add(1);
        codes.add(4);
        codes.add(8);
        codes.add(10);
        codes.add(11);
        codes.add(14);
        codes.add(15);
        // The mapped set is built but not kept.
        Collections.unmodifiableSet((Set) codes.stream().map(new StatusCodeMapper(11)).collect(Collectors.toSet()));
    }
}
