/*
 * Coroutine body that tells the Flutter event stream of an AvatarPlatformView that the first frame
 * has rendered. create rebinds the captured view to a new continuation, and invoke runs it
 * immediately. The event is a map that holds only a type key, with no value entry.
 */
package app.avatar;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class FirstRenderingEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarPlatformView channel;

    public FirstRenderingEvent(AvatarPlatformView jsonEventChannel,
                               kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new FirstRenderingEvent(this.channel,
                completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((FirstRenderingEvent) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, so the event is not sent.
        kotlin.ResultKt.throwOnFailure(obj);
        EventChannel.EventSink eventSink = this.channel.eventSink;
        // Skipped when no sink is attached, so a listener that subscribes later does not get this
        // event.
        if (eventSink != null) {
            eventSink.success(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type",
                    "onFirstRendering")));
        }
        return kotlin.Unit.INSTANCE;
    }
}
