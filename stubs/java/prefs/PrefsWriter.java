// Stand-in for the minified multi-kind library class that Constants creates (constructor only).
package prefs;

public final class PrefsWriter {
    public final int kind;

    public PrefsWriter(int kind) {
        this.kind = kind;
    }
}
