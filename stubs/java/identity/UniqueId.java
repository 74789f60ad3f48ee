// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package identity;

public class UniqueId {
    public final String source;
    public final String value;

    public UniqueId(String source, String value) {
        this.source = source;
        this.value = value;
    }
}
