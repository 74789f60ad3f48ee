// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package rtsp;

public class PeriodRunnable implements Runnable {
    public PeriodRunnable(RtspPeriod period, int kind) {
    }

    @Override
    public void run() {
    }
}
