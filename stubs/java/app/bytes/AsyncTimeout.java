// Stand-in for okio's AsyncTimeout: the hook run when the timeout fires (the watchdog is not rebuilt).
package app.bytes;

public abstract class AsyncTimeout extends Timeout {
    protected void timedOut() {
    }
}
