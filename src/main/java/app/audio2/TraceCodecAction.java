package app.audio2;

/**
 * Immutable trace record of one codec step: its start and end times and the PCM byte count it
 * produced, with field-wise equality and hashing.
 */
public final class TraceCodecAction {
    public final long startTs;

    public final long endTs;

    public final int pcmBytes;

    /**
     * pcmBytes comes first in the argument list but last in the field order, so callers must pass
     * the count before the two timestamps.
     */
    public TraceCodecAction(int pcmBytes, long startTimeMs, long endTimeMs) {
        this.startTs = startTimeMs;
        this.endTs = endTimeMs;
        this.pcmBytes = pcmBytes;
    }

    public String toString() {
        return "TraceCodecAction(startTs=" + this.startTs + ", endTs=" + this.endTs + ", pcmBytes=" + this.pcmBytes + ')';
    }

    public int hashCode() {
        // Fields are combined with the factor 31 over the same three fields that equals compares,
        // which keeps equal records hashing alike.
        return Integer.hashCode(this.pcmBytes) + ((Long.hashCode(this.endTs) + (Long.hashCode(this.startTs) * 31)) * 31);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TraceCodecAction) && this.startTs == ((TraceCodecAction) obj).startTs && this.endTs == ((TraceCodecAction) obj).endTs && this.pcmBytes == ((TraceCodecAction) obj).pcmBytes;
        }
        return true;
    }
}
