// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package base;

public class AsciiText {
    public static String toUpperCase(String text) {
        return text;
    }
}
