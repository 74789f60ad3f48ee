// Stand-in for a minified library class (OAID vendor clients, media3 subtitles, protobuf plug-in enum, Sentry) that deviceid/DeviceIdProvider.kt calls; called members only.
package report;

public class ReportEvent {
    public String value;
    public Object extras;

    public ReportEvent(String name) {
    }

    public void send(String tag) {
    }
}
