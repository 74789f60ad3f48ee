// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask and app.bridge.DispatchRunnable call; called members only.
package app.bridge;

import app.analytics.AnalyticsEvent;
import app.source.PeriodId;
import java.util.List;

/**
 * updatePlaybackInfo here only stores the state, where media3 also notifies listeners of the
 * change.
 */
public class PlayerCore {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackState playbackState;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public List<Object> sourceHolders;
    public Period period;
    public Object listeners;
    public Analytics analytics;
    public boolean currentFlag;
    public ListenerSet listenerSet;

    public Object timeline() {
        return null;
    }

    /**
     * This is always the masking index, which media3 returns only while the timeline is empty.
     */
    public int currentWindowIndex() {
        return maskingWindowIndex;
    }

    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldMaskingWindowIndex, boolean repeat) {
        playbackState = state;
    }

    public static class Period {
        public long offsetUs;
    }

    public static class Analytics {
        public Queue queue;

        public Object eventTimeFor(PeriodId periodId) {
            return null;
        }

        public void send(Object eventTime, int eventId, AnalyticsEvent event) {
        }
    }

    public static class ListenerSet {
        public void sendEvent(int eventId, Object event) {
        }
    }

    public static class Queue {
        public Object readingPeriod;
    }
}
