/*
 * Coroutine body that hands a ready-made map straight to the Flutter event sink of an
 * AvatarPlatformView. create rebinds the captured view and map to a new continuation, and invoke
 * runs it at once. Unlike the typed event bodies, it adds no type/value wrapper, so the caller's
 * map must already have the shape the listener expects.
 */
package app.avatar;

import io.flutter.plugin.common.EventChannel;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

public final class EventSinkEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedHashMap value;
    public final AvatarPlatformView channel;

    public EventSinkEmitter(AvatarPlatformView jsonEventChannel,
                            LinkedHashMap linkedHashMap,
                            kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.value = linkedHashMap;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new EventSinkEmitter(this.channel,
                this.value, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((EventSinkEmitter) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EventChannel.EventSink eventSink = this.channel.eventSink;
        if (eventSink != null) {
            // The same map object is passed to the sink; it is not copied here.
            eventSink.success(this.value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
