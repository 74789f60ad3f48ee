/*
 * Value pairing the entries to replay after a flush with the number dropped; equality and hashing
 * use both fields, and neither field can be reassigned.
 */
package app.avatar;

import java.util.List;

// Result of a flush: the entries to replay and how many were dropped.
public final class FlushResult {
    /**
     * Typed Object though the constructor takes a List; if it is null, hashCode and this object's
     * equals throw NullPointerException.
     */
    public final Object toReplay;
    public final int dropped;

    /**
     * Parameters come as dropped then toReplay, the reverse of the field and toString order.
     */
    public FlushResult(int dropped, List toReplay) {
        this.toReplay = toReplay;
        this.dropped = dropped;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FlushResult)) {
            return false;
        }

        FlushResult result = (FlushResult)other;

        boolean z = false;

        if (this.toReplay.equals(result.toReplay) && this.dropped == result.dropped) {
            z = true;
        }

        return z;
    }

    @Override
    public final int hashCode() {
        // 31 * toReplay.hashCode() + dropped
        return (31 * this.toReplay.hashCode()) + Integer.hashCode(this.dropped);
    }

    // FlushResult(toReplay=…, dropped=…)
    @Override
    public final String toString() {
        return "FlushResult(toReplay=" + this.toReplay + ", dropped=" + this.dropped + ')';
    }
}
