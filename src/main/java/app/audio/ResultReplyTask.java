/*
 * Defers a single success reply on a Flutter MethodChannel.Result, sending the stored value when
 * run. Kinds 0 and 1 call success directly, while any other kind first checks that the result is
 * non-null and otherwise sends nothing.
 */
package app.audio;

import com.telsavan.ai.MainActivity;

import io.flutter.plugin.common.MethodChannel;

public final class ResultReplyTask implements Runnable {
    public final int kind;
    public final MethodChannel.Result result;
    public final Object value;

    /**
     * The kind decides only whether a null result is tolerated; the value is passed through as
     * given, null included.
     */
    public ResultReplyTask(MethodChannel.Result result, Object value, int kind) {
        this.kind = kind;
        this.result = result;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MethodChannel.Result result = this.result;
                Object value = this.value;
                boolean adjustInitialized = MainActivity.adjustInitialized;
                result.success(value);
                break;
            case 1:
                MethodChannel.Result pending = this.result;
                Object reply = this.value;
                boolean initialized = MainActivity.adjustInitialized;
                pending.success(reply);
                break;
            default:
                // Result may be absent here
                MethodChannel.Result target = this.result;
                Object payload = this.value;
                if (target != null) {
                    target.success(payload);
                    break;
                }
                break;
        }
    }
}
