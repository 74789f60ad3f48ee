/*
 * Coroutine body that forwards an SdkError to the Flutter event stream of an AvatarPlatformView.
 * create copies the captured view and error onto a new continuation, and invoke runs the copy
 * straight away. invokeSuspend turns the error into an event value and sends a map with type
 * "onError".
 */
package app.avatar;

import support.ExtraInfoHelper;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class ErrorEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkError error;
    public final AvatarPlatformView channel;

    public ErrorEvent(AvatarPlatformView jsonEventChannel,
                      SdkError sdkError,
                      kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.error = sdkError;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ErrorEvent(this.channel, this.error,
                completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorEvent) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so no event is built.
        kotlin.ResultKt.throwOnFailure(obj);
        EventChannel.EventSink eventSink = this.channel.eventSink;
        // The error is converted only when a sink is present; without one the error is not
        // reported on this stream.
        if (eventSink != null) {
            kotlin.Pair[] eventFieldArr = new kotlin.Pair[2];
            eventFieldArr[0] = new kotlin.Pair("type",
                    "onError");
            // ExtraInfoHelper.toEventValue decides the string form the Flutter side receives for
            // this error.
            String g = ExtraInfoHelper.toEventValue(this.error);
            eventFieldArr[1] = new kotlin.Pair("value", g);
            eventSink.success(kotlin.collections.MapsKt.mapOf(eventFieldArr));
        }
        return kotlin.Unit.INSTANCE;
    }
}
