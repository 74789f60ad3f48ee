// Stand-in for the minified multi-kind library class that Constants creates (constructor only).
package prefs;

public final class PrefsWriter {
    public final int kind;
    public Object queue;
    public Object preferences;
    public Object key;
    public Object separator;

    public PrefsWriter(int kind) {
        this.kind = kind;
    }
}
