/*
 * Coroutine body that reports a custom animation name to the Flutter event stream of an
 * AvatarPlatformView. create clones the captured view and name onto a new continuation, and invoke
 * runs the clone immediately. invokeSuspend sends a map with type "onCustomAnimationState" and the
 * name as its value, but only while the view holds a sink.
 */
package app.avatar;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class CustomAnimationEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String animationName;
    public final AvatarPlatformView channel;

    public CustomAnimationEvent(AvatarPlatformView jsonEventChannel,
                                String str,
                                kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.animationName = str;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new CustomAnimationEvent(this.channel,
                this.animationName, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CustomAnimationEvent) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so nothing is emitted in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        EventChannel.EventSink eventSink = this.channel.eventSink;
        // The sink is read once into a local, so the null check and the send use the same
        // reference.
        if (eventSink != null) {
            kotlin.Pair[] eventFieldArr = new kotlin.Pair[2];
            eventFieldArr[0] = new kotlin.Pair("type",
                    "onCustomAnimationState");
            eventFieldArr[1] = new kotlin.Pair("value",
                    this.animationName);
            eventSink.success(kotlin.collections.MapsKt.mapOf(eventFieldArr));
        }
        return kotlin.Unit.INSTANCE;
    }
}
