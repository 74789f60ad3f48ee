// Stand-in for the minified OkHttp callback of an OTLP export that app.avatar.ExportFunction kind 1 enqueues: hands the failure and the response on.
package network;

import java.io.IOException;
import java.util.function.Consumer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseCallback implements Callback {
    private final Consumer<Object> onError;
    private final Consumer<Object> onResponse;

    public ResponseCallback(Consumer<Object> onError, Consumer<Object> onResponse) {
        this.onError = onError;
        this.onResponse = onResponse;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onError.accept(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        onResponse.accept(response);
    }
}
