// Stand-in for the minified OTLP marshaler of an export batch that app.avatar.ExportFunction kind 1 sends.
package marshal;

public abstract class LogBody {
    public abstract int size();
}
