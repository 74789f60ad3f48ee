// Stand-in for the minified OkHttp sender of the OTLP HTTP exporter that app.avatar.ExportFunction kind 1 sends through.
package sender;

import io.opentelemetry.sdk.common.export.Compressor;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class HttpSender {
    public final OkHttpClient client;
    public final HttpUrl url;
    public final Supplier<Map<String, List<String>>> headers;
    public final Compressor compressor;

    public HttpSender(OkHttpClient client, HttpUrl url, Supplier<Map<String, List<String>>> headers, Compressor compressor) {
        this.client = client;
        this.url = url;
        this.headers = headers;
        this.compressor = compressor;
    }
}
