/*
 * Immutable pair of integer CPU and GPU scores, compared by value.
 */
package app.avatar;

/** CPU and GPU scores of the device. */
public final class DeviceScore {

    public final int cpuScore;
    public final int gpuScore;

    public DeviceScore(int cpuScore, int gpuScore) {
        this.cpuScore = cpuScore;
        this.gpuScore = gpuScore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceScore)) return false;
        DeviceScore r = (DeviceScore) o;
        // Two scores are equal only when both fields match.
        return cpuScore == r.cpuScore && gpuScore == r.gpuScore;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier. For example, (3, 4) hashes to 31*3 + 4 = 97.
        int result = Integer.hashCode(cpuScore);
        result = 31 * result + Integer.hashCode(gpuScore);
        return result;
    }

    @Override
    public String toString() { return "DeviceScore(cpuScore=" + cpuScore + ", gpuScore=" + gpuScore + ')'; }
}
