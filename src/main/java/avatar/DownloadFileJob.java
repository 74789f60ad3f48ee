/*
 * Runs as a coroutine body that downloads one URL into a local file. It executes a GET request on
 * the shared bootstrap client, reports the URL, host and status code, or null when the call fails,
 * to the optional requester, and rejects replies outside 2xx with an asset download error. On
 * success it creates the parent directories, streams the body into the file through an 8192-byte
 * buffer and returns Unit; a missing body also ends in the asset download error.
 */
package avatar;

import app.avatar.AssetDownloadError;
import app.avatar.AvatarTracker;
import app.avatar.SdkError;
import app.avatar.SdkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.jvm.functions.Function2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadFileJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Optional collaborator told each request's outcome through recordUrl; when null, nothing is
     * reported.
     */
    public final CharacterAssetRequester destination;
    /**
     * File that receives the response body; its parent directories are created before writing.
     */
    public final File listener;
    public final String url;

    public DownloadFileJob(String str, File file, CharacterAssetRequester characterAssetRequester, kotlin.coroutines.Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.url = str;
        this.listener = file;
        this.destination = characterAssetRequester;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation coroutineContinuation) {
        // Copies the url, file and requester into a fresh instance bound to the new continuation;
        // the scope argument is not used.
        return new DownloadFileJob(this.url, this.listener, this.destination, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadFileJob downloadFileJob = (DownloadFileJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body and returns Unit whatever invokeSuspend returned.
        downloadFileJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CharacterAssetRequester requester = this.destination;
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows the failure if the coroutine was resumed with one, before any network work
            // starts.
            kotlin.ResultKt.throwOnFailure(obj);
            AvatarTracker.INSTANCE.debug("Manager", "Downloading: " + url + " -> " + listener.getName());
            String str = this.url;
            Request.Builder builder = new Request.Builder();
            builder.url(str);
            Request request = builder.build();
            HttpUrl httpUrl = HttpUrl.parse(str);
            // Host is null when HttpUrl.parse cannot parse the URL; it is only passed on to
            // recordUrl.
            String str2 = httpUrl != null ? httpUrl.host() : null;
            Response response;
            try {
                OkHttpClient client = bootstrap.BootstrapHttp.INSTANCE.getClient();
                response = client.newCall(request).execute();
            } catch (Exception e) {
                // A failed call is still recorded, with a null status code, before the exception
                // is rethrown.
                if (requester != null) {
                    requester.recordUrl(str, str2, null);
                }
                throw e;
            }
            int code = response.code();
            if (requester != null) {
                requester.recordUrl(str, str2, new Integer(code));
            }
            SdkError sdkError = AssetDownloadError.INSTANCE;
            // Any status outside 200 to 299, such as 404 or 304, closes the response and fails
            // with the asset download error; the status was already recorded above.
            if (200 > code || code >= 300) {
                response.close();
                throw new SdkException(sdkError, sdkError.getMessage());
            }
            File parentFile = listener.getParentFile();
            if (parentFile != null) {
                // The mkdirs result is ignored; if the directory cannot be created, opening the
                // FileOutputStream fails instead.
                parentFile.mkdirs();
            }
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                InputStream source1 = responseBody.byteStream();
                if (source1 != null) {
                    // Both streams are closed, with the first failure kept as the primary one.
                    try {
                        FileOutputStream stream1 = new FileOutputStream(listener);
                        try {
                            kotlin.io.ByteStreamsKt.copyTo(source1, stream1, 8192);
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(stream1, e);
                            throw e;
                        }
                        stream1.close();
                    } catch (Throwable e) {
                        kotlin.io.CloseableKt.closeFinally(source1, e);
                        throw e;
                    }
                    source1.close();
                    // listener.length() reports the size of the written file once both streams are
                    // closed.
                    AvatarTracker.INSTANCE.debug("Manager", "Downloaded: " + listener.getName() + " (" + listener.length() + " bytes)");
                    return kotlin.Unit.INSTANCE;
                }
            }
            throw new SdkException(sdkError, sdkError.getMessage());
        } catch (Throwable th) {
            // sneakyThrow rethrows checked exceptions such as IOException unchanged, although
            // invokeSuspend declares no throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is; the
     * RuntimeException return type lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
