// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package click;

public class ClickInfo {
    public final String clickId;
    public final String clickIdNature;
    public final String channel;
    public final int source;

    public ClickInfo(String clickId, String clickIdNature, String channel, int source) {
        this.clickId = clickId;
        this.clickIdNature = clickIdNature;
        this.channel = channel;
        this.source = source;
    }
}
