// Stand-in for the minified library value holding a start's wall-clock, elapsed-realtime and uptime millis.
package app.timing;

public final class StartTimes {
    public final long wallMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartTimes(long wallMillis, long elapsedRealtime, long uptimeMillis) {
        this.wallMillis = wallMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }
}
