/*
 * Runs as a coroutine body that fetches an avatar's metadata and returns a Pair of the parsed
 * asset and the trace id sent with the request. The GET request carries a fresh trace id header,
 * its latency is recorded in milliseconds with OtelMetrics, and each failure is tracked with the
 * avatar and trace ids. A transport error becomes a network error while cancellation is rethrown
 * unchanged; a 2xx body is checked for an errors array and then parsed, with parse failures
 * reported as invalid avatar data, and any other status becomes a network error built from the
 * code and body.
 */
package avatar;

import androidx.fragment.app.StringAndHashHelper;

import app.avatar.AvatarDataError;
import app.avatar.AvatarNetworkError;
import app.avatar.AvatarSDK;
import app.avatar.AvatarTracker;
import app.avatar.LogLevel;
import app.avatar.OtelMetrics;
import app.avatar.SdkError;
import app.avatar.SdkException;
import app.avatar.Telemetry;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches metadata for the avatar id held in characterId. Returns a pair of the parsed asset and the
 * trace id used.
 */
public final class FetchAvatarMetadataJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Avatar id used in the URL path, the log lines and every tracked event.
     */
    public final String characterId;

    public FetchAvatarMetadataJob(String characterId, kotlin.coroutines.Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.characterId = characterId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation coroutineContinuation) {
        return new FetchAvatarMetadataJob(this.characterId, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns whatever invokeSuspend returns, which is the Pair on success.
        return ((FetchAvatarMetadataJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            SdkError networkError = AvatarNetworkError.INSTANCE;
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            String url = app.avatar.EndpointsKt.endpoint("https://" + AvatarSDK.INSTANCE.getApiHost() + "/v2/avatar/" + this.characterId);
            String traceId = Telemetry.INSTANCE.getIdGenerator().generateTraceId();
            AvatarTracker.INSTANCE.info("Manager", "Fetching metadata from: " + url + " (trace_id=" + traceId + ")", null);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // The same trace id goes into this header, the log line, every tracked event and the
            // returned Pair.
            builder.header("x-sp-trace-id", traceId);
            Request request = builder.build();
            HttpUrl httpUrl = HttpUrl.parse(url);
            String host = httpUrl != null ? httpUrl.host() : null;
            // Start time for the latency figure; the nanosecond difference divided by 1000000
            // gives milliseconds, so 250000000 ns becomes 250.
            long nanoTime = System.nanoTime();
            Response response;
            try {
                OkHttpClient client = bootstrap.BootstrapHttp.INSTANCE.getClient();
                response = client.newCall(request).execute();
            } catch (CancellationException e) {
                AvatarTracker.INSTANCE.info("Manager", "Fetch avatar " + this.characterId + " metadata cancelled", null);
                AvatarTracker.INSTANCE.track(LogLevel.ALL, "fetch_avatar_metadata_cancelled",
                        new kotlin.Pair[]{
                                new kotlin.Pair("avatar_id", this.characterId),
                                new kotlin.Pair("trace_id", traceId)
                        }, false);
                throw e;
            } catch (Exception e3) {
                kotlin.Pair[] eventFields = new kotlin.Pair[3];
                // A transport failure records the request with a null status code, then wraps the
                // exception as the cause of a network SdkException.
                OtelMetrics.recordRequest("/v2/avatar/{id}", "GET", (System.nanoTime() - nanoTime) / 1000000, null, host);
                eventFields[0] = new kotlin.Pair("description", e3.toString());
                eventFields[1] = new kotlin.Pair("avatar_id", this.characterId);
                eventFields[2] = new kotlin.Pair("trace_id", traceId);
                AvatarTracker.INSTANCE.track(LogLevel.ERROR, "fetch_avatar_metadata_failed", eventFields, false);
                Throwable error = new SdkException(networkError, networkError.getMessage());
                error.initCause(e3);
                throw error;
            }
            int code = response.code();
            // Latency is recorded once a response arrives, for any status, under the route
            // template rather than the concrete id.
            OtelMetrics.recordRequest("/v2/avatar/{id}", "GET", (System.nanoTime() - nanoTime) / 1000000, new Integer(code), host);
            ResponseBody responseBody = response.body();
            String body;
            if (responseBody == null || (body = responseBody.string()) == null) {
                body = "";
            }
            // The body has been read in full, so the response is closed before any parsing or
            // error path.
            response.close();
            if (200 <= code && code < 300) {
                try {
                    // Only the first entry of a non-empty errors array is used; for example
                    // {"errors":[{"title":"Not found","status":404}]} has no detail, so the title
                    // is taken and the message is HTTP 404: Not found.
                    JSONArray optJSONArray = new JSONObject(body).optJSONArray("errors");
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        JSONObject jSONObject = optJSONArray.getJSONObject(0);
                        String optString = jSONObject.optString("detail", "");
                        if (optString.length() == 0) {
                            optString = jSONObject.optString("title", "");
                        }
                        String str5 = optString.length() == 0 ? jSONObject.optString("message", "Unknown server error") : optString;
                        // status defaults to 0 when absent, giving messages such as HTTP 0:
                        // Unknown server error.
                        int status = jSONObject.optInt("status", 0);
                        throw new SdkException(networkError, "HTTP " + status + ": " + str5);
                    }
                } catch (SdkException e) {
                    throw e;
                } catch (Exception e) {
                    // The body is not an error envelope; decode it as metadata below.
                }
                try {
                    // parseAsset gets the raw body and the id; any exception it throws is logged,
                    // tracked with a Decode failed description and rethrown as AVATAR_DATA_INVALID
                    // with the original as cause.
                    return new kotlin.Pair(AssetParser.INSTANCE.parseAsset(body, this.characterId), traceId);
                } catch (Exception e2) {
                    kotlin.Pair[] eventFields = new kotlin.Pair[3];
                    AvatarTracker.INSTANCE.error("Manager", "Failed to decode metadata for avatar " + this.characterId + ": " + e2.getMessage(), null);
                    eventFields[0] = new kotlin.Pair("description", "Decode failed: " + e2.getMessage());
                    eventFields[1] = new kotlin.Pair("avatar_id", this.characterId);
                    eventFields[2] = new kotlin.Pair("trace_id", traceId);
                    AvatarTracker.INSTANCE.track(LogLevel.ERROR, "fetch_avatar_metadata_failed", eventFields, false);
                    SdkError dataError = AvatarDataError.AVATAR_DATA_INVALID;
                    Throwable error = new SdkException(dataError, dataError.getMessage());
                    error.initCause(e2);
                    throw error;
                }
            }
            // Reached only for statuses outside 200 to 299; concat builds the same text from the
            // code and body for both the tracked description and the exception message.
            kotlin.Pair[] eventFields = new kotlin.Pair[3];
            eventFields[0] = new kotlin.Pair("description", StringAndHashHelper.concat(code, "HTTP ", ": ", body));
            eventFields[1] = new kotlin.Pair("avatar_id", this.characterId);
            eventFields[2] = new kotlin.Pair("trace_id", traceId);
            AvatarTracker.INSTANCE.track(LogLevel.ERROR, "fetch_avatar_metadata_failed", eventFields, false);
            throw new SdkException(networkError, StringAndHashHelper.concat(code, "HTTP ", ": ", body));
        } catch (Throwable th) {
            // Rethrows any throwable unchanged, checked ones included, through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
