// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package emptymodule;

public class EmptyModules {
    public static final Object EMPTY = new Object();
}
