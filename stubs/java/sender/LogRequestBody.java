// Stand-in for the minified OkHttp request body of an OTLP export that app.avatar.ExportFunction kind 1 posts.
package sender;

import io.opentelemetry.sdk.common.export.Compressor;
import marshal.LogBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class LogRequestBody extends RequestBody {
    public LogRequestBody(LogBody body, int size, Compressor compressor) {}

    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public void writeTo(BufferedSink sink) {}
}
