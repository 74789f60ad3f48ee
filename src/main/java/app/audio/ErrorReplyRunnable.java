package app.audio;

import io.flutter.plugin.common.MethodChannel;

/** Answers a pending Flutter call with an error on the thread it is posted to; no result, no reply. */
public final class ErrorReplyRunnable implements Runnable {
    public final MethodChannel.Result result;
    public final String code;
    public final String message;
    public final int kind;

    public ErrorReplyRunnable(MethodChannel.Result result, String code, String message, int kind) {
        this.result = result;
        this.code = code;
        this.message = message;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.result != null) {
            this.result.error(this.code, this.message, null);
        }
    }
}
