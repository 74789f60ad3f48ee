// Stand-in for the minified result code of an OTLP export that app.avatar.ExportFunction kind 1 returns.
package result;

public final class ExportResult {
    public static final ExportResult FAILURE = new ExportResult();
}
