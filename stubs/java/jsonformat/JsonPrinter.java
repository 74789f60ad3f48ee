// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package jsonformat;

public class JsonPrinter {
    public JsonPrinter(PrinterOptions options, Object module) {
    }
}
