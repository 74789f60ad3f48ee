package auth;

import android.os.Handler;
import android.os.Looper;
import io.flutter.plugin.common.MethodChannel;

/**
 * The WeChat sign-in waiting for its answer: the result to answer and the state it was sent with.
 * Both change under the INSTANCE lock.
 */
public final class AuthSession {
    public static final AuthSession INSTANCE = new AuthSession();
    public static volatile MethodChannel.Result pendingResult;
    public static volatile String pendingState = "";
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AuthSession() {
    }
}
