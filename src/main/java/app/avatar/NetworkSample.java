/*
 * Immutable value holding a network round-trip time together with a server base time in
 * milliseconds and two nanosecond readings taken at calibration, compared field by field.
 */
package app.avatar;

/** Round-trip time and clock-base sample. */
public final class NetworkSample {

    public final double rttNet;
    public final long serverBaseMs;
    public final long monoAtCalibrateNs;
    public final long localBaseNs;

    public NetworkSample(double rttNet, long serverBaseMs, long monoAtCalibrateNs, long localBaseNs) {
        this.rttNet = rttNet;
        this.serverBaseMs = serverBaseMs;
        this.monoAtCalibrateNs = monoAtCalibrateNs;
        this.localBaseNs = localBaseNs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkSample)) return false;
        NetworkSample s = (NetworkSample) o;
        // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equality consistent with Double.hashCode.
        return Double.compare(rttNet, s.rttNet) == 0
                && serverBaseMs == s.serverBaseMs
                && monoAtCalibrateNs == s.monoAtCalibrateNs
                && localBaseNs == s.localBaseNs;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with the 31 multiplier, in declaration order.
        int result = Double.hashCode(rttNet);
        result = 31 * result + Long.hashCode(serverBaseMs);
        result = 31 * result + Long.hashCode(monoAtCalibrateNs);
        result = 31 * result + Long.hashCode(localBaseNs);
        return result;
    }

    @Override
    public String toString() {
        // The labels here are shorter than the field names, for example serverBase instead of
        // serverBaseMs, so log searches must use these labels.
        return "Sample(rttNet=" + rttNet + ", serverBase=" + serverBaseMs + ", monoAtCalibrate="
                + monoAtCalibrateNs + ", localBase=" + localBaseNs + ')';
    }
}
