package app.audio2;

/**
 * Immutable trace record of one received frame batch, holding the caller's start time, the receipt
 * time and the frame count, with field-wise equality.
 */
public final class TraceRecvAction {
    public final long startTs;

    public final long endTs;

    public final int frames;

    /**
     * The frame count comes first in the arguments, as in the frame-processing coroutine's call
     * with the batch size, its start time and the elapsedRealtime at receipt.
     */
    public TraceRecvAction(int frameCount, long startTimeMs, long endTimeMs) {
        this.startTs = startTimeMs;
        this.endTs = endTimeMs;
        this.frames = frameCount;
    }

    public String toString() {
        return "TraceRecvAction(startTs=" + this.startTs + ", endTs=" + this.endTs + ", frames=" + this.frames + ')';
    }

    public int hashCode() {
        // The hash uses the same three fields as equals.
        return Integer.hashCode(this.frames) + ((Long.hashCode(this.endTs) + (Long.hashCode(this.startTs) * 31)) * 31);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TraceRecvAction) && this.startTs == ((TraceRecvAction) obj).startTs && this.endTs == ((TraceRecvAction) obj).endTs && this.frames == ((TraceRecvAction) obj).frames;
        }
        return true;
    }
}
