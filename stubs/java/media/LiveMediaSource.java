// Stand-in for a minified media3 media source that app.notification.NotificationParams calls; called members only.
package media;

public class LiveMediaSource {
    public long realtimeOffsetMs;

    public void refresh(boolean force) {
    }
}
