// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package jsonformat;

import emptymodule.EmptyModules;

public class JsonFormat {
    public static final JsonFormat DEFAULT = new JsonFormat();
    public final PrinterOptions options = new PrinterOptions(false, false, false, false, "    ", "type", false, DiscriminatorMode.NONE);
    public final Object module = EmptyModules.EMPTY;
}
