package app.audio2;

/**
 * Immutable trace record of one audio send, holding start and end times and the audio duration in
 * milliseconds, with field-wise equality and hashing.
 */
public final class TraceSendAction {
    public final long startTs;

    public final long endTs;

    public final long audioMs;

    /**
     * Unlike the other trace records, this constructor takes the timestamps first and the amount
     * last.
     */
    public TraceSendAction(long startTimeMs, long endTimeMs, long audioMs) {
        this.startTs = startTimeMs;
        this.endTs = endTimeMs;
        this.audioMs = audioMs;
    }

    public String toString() {
        return "TraceSendAction(startTs=" + this.startTs + ", endTs=" + this.endTs + ", audioMs=" + this.audioMs + ')';
    }

    public int hashCode() {
        // The three fields are mixed with the factor 31 in the same order as equals checks them.
        return Long.hashCode(this.audioMs) + ((Long.hashCode(this.endTs) + (Long.hashCode(this.startTs) * 31)) * 31);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TraceSendAction) && this.startTs == ((TraceSendAction) obj).startTs && this.endTs == ((TraceSendAction) obj).endTs && this.audioMs == ((TraceSendAction) obj).audioMs;
        }
        return true;
    }
}
