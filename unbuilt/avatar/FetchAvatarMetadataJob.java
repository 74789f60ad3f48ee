package avatar;

import androidx.fragment.app.H0_2;

import app.avatar.AvatarDataError;
import app.avatar.AvatarNetworkError;
import app.avatar.AvatarSdk;
import app.avatar.AvatarTracker;
import app.avatar.LogLevel;
import app.avatar.OtelMetrics;
import app.avatar.SdkError;
import app.avatar.SdkException;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches metadata for the avatar id held in context. Returns a pair of the parsed asset and the
 * trace id used.
 */
public final class FetchAvatarMetadataJob extends suspending.SuspendBlock implements Function2 {
    public final String context;

    public FetchAvatarMetadataJob(String str, coroutines.CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.context = str;
    }

    @Override
    public final coroutines.CoroutineContinuation create(Object obj, coroutines.CoroutineContinuation coroutineContinuation) {
        return new FetchAvatarMetadataJob(this.context, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchAvatarMetadataJob) create((jobs.Scope) obj, (coroutines.CoroutineContinuation) obj2)).invokeSuspend(core.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            SdkError networkError = AvatarNetworkError.INSTANCE;
            intrinsics.CoroutineState suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
            stdlib.Results.throwOnFailure(obj);
            String str = "https://" + AvatarSdk.getApiHost() + "/v2/avatar/" + this.context;
            // One trace id per call goes into the request header, the logs and every event, so
            // client and server records can be matched.
            String str2 = tracing.TraceIds.newTraceId();
            AvatarTracker.info(AvatarTracker.INSTANCE, "Manager", "Fetching metadata from: " + str + " (trace_id=" + str2 + ")", null, 28);
            Request.Builder builder = new Request.Builder();
            builder.d(str);
            builder.b("x-sp-trace-id", str2);
            Request request = builder.a();
            HttpUrl httpUrl = HttpUrl.Companion.e(str);
            String str3 = httpUrl != null ? httpUrl.d : null;
            // Start time for the duration metric. Dividing nanoseconds by 1,000,000 gives
            // milliseconds, for example 2,500,000 ns becomes 2 ms.
            long nanoTime = System.nanoTime();
            Response response;
            try {
                OkHttpClient client = (OkHttpClient) bootstrap.HttpClientHolder.client.getValue();
                response = new RealCall(client, request, false).S();
            } catch (CancellationException e) {
                AvatarTracker.info(AvatarTracker.INSTANCE, "Manager", "Fetch avatar " + this.context + " metadata cancelled", null, 28);
                AvatarTracker.INSTANCE.event(LogLevel.ALL, "fetch_avatar_metadata_cancelled",
                        new core.ValuePair[]{
                                new core.ValuePair("avatar_id", this.context),
                                new core.ValuePair("trace_id", str2)
                        }, false);
                throw e;
            } catch (Exception e3) {
                // Any other failure before a response records the duration with a null status,
                // emits a failure event, and surfaces as AvatarNetworkError with the cause
                // attached.
                core.ValuePair[] eventFields = new core.ValuePair[3];
                OtelMetrics.recordRequest("/v2/avatar/{id}", "GET", (System.nanoTime() - nanoTime) / 1000000, null, str3);
                eventFields[0] = new core.ValuePair("description", e3.toString());
                eventFields[1] = new core.ValuePair("avatar_id", this.context);
                eventFields[2] = new core.ValuePair("trace_id", str2);
                AvatarTracker.INSTANCE.event(LogLevel.ERROR, "fetch_avatar_metadata_failed", eventFields, false);
                Throwable error = new SdkException(networkError, networkError.getMessage());
                error.initCause(e3);
                throw error;
            }
            int code = response.d;
            // The metric is recorded for every received response, whatever its status.
            OtelMetrics.recordRequest("/v2/avatar/{id}", "GET", (System.nanoTime() - nanoTime) / 1000000, new Integer(code), str3);
            ResponseBody responseBody = response.g;
            String str4;
            // A missing body is read as an empty string, so later parsing and error messages never
            // see null.
            if (responseBody == null || (str4 = responseBody.string()) == null) {
                str4 = "";
            }
            // The body is already read into a string, so the response can be closed before any
            // parsing.
            response.close();
            // A 2xx response can still carry an errors array. If it does, the first entry becomes
            // the failure.
            if (200 <= code && code < 300) {
                try {
                    JSONArray optJSONArray = new JSONObject(str4).optJSONArray("errors");
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        JSONObject jSONObject = optJSONArray.getJSONObject(0);
                        // The message is taken from detail, then title, then message, then
                        // "Unknown server error". For example, empty detail with title "Bad id"
                        // gives "Bad id".
                        String optString = jSONObject.optString("detail", "");
                        if (optString.length() == 0) {
                            optString = jSONObject.optString("title", "");
                        }
                        String str5 = optString.length() == 0 ? jSONObject.optString("message", "Unknown server error") : optString;
                        // status defaults to 0 when absent, which gives "HTTP 0: …".
                        int status = jSONObject.optInt("status", 0);
                        throw new SdkException(networkError, "HTTP " + status + ": " + str5);
                    }
                } catch (SdkException e) {
                    throw e;
                } catch (Exception e) {
                    // The body is not an error envelope; decode it as metadata below.
                }
                try {
                    return new core.ValuePair(AssetParser.parseAsset(str4, this.context), str2);
                } catch (Exception e2) {
                    // Decode failures are logged, emitted as an event, and raised as
                    // AVATAR_DATA_INVALID with the cause attached.
                    core.ValuePair[] eventFields = new core.ValuePair[3];
                    AvatarTracker.error(28, "Manager", "Failed to decode metadata for avatar " + this.context + ": " + e2.getMessage(), null);
                    eventFields[0] = new core.ValuePair("description", "Decode failed: " + e2.getMessage());
                    eventFields[1] = new core.ValuePair("avatar_id", this.context);
                    eventFields[2] = new core.ValuePair("trace_id", str2);
                    AvatarTracker.INSTANCE.event(LogLevel.ERROR, "fetch_avatar_metadata_failed", eventFields, false);
                    SdkError dataError = AvatarDataError.AVATAR_DATA_INVALID;
                    Throwable error = new SdkException(dataError, dataError.getMessage());
                    error.initCause(e2);
                    throw error;
                }
            }
            // A non-2xx status ends here with a failure event and an AvatarNetworkError whose
            // message includes the status code.
            core.ValuePair[] eventFields = new core.ValuePair[3];
            eventFields[0] = new core.ValuePair("description", H0_2.g(code, "HTTP ", ": ", str4));
            eventFields[1] = new core.ValuePair("avatar_id", this.context);
            eventFields[2] = new core.ValuePair("trace_id", str2);
            AvatarTracker.INSTANCE.event(LogLevel.ERROR, "fetch_avatar_metadata_failed", eventFields, false);
            throw new SdkException(networkError, H0_2.g(code, "HTTP ", ": ", str4));
        } catch (Throwable th) {
            // Rethrows any Throwable unchanged, checked or not, with no wrapping.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased, so a checked exception escapes a method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
