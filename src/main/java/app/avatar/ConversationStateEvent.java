/*
 * Coroutine body that sends one conversation-state string to the Flutter event stream of an
 * AvatarPlatformView. create copies the captured view and string into a fresh instance bound to
 * the given continuation, and invoke runs that copy at once. invokeSuspend then builds a map with
 * type and value keys and sends it only if the view currently has an event sink.
 */
package app.avatar;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class ConversationStateEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarPlatformView channel;
    public final String value;

    public ConversationStateEvent(AvatarPlatformView jsonEventChannel,
                                  String str,
                                  kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.value = str;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ConversationStateEvent(this.channel,
                this.value, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationStateEvent) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Has no suspension point, so it finishes in a single step and always returns Unit.
     */
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any event is sent.
        kotlin.ResultKt.throwOnFailure(obj);
        EventChannel.EventSink eventSink = this.channel.eventSink;
        // With no sink attached, the state change is dropped rather than kept for later.
        if (eventSink != null) {
            kotlin.Pair[] eventFieldArr = new kotlin.Pair[2];
            eventFieldArr[0] = new kotlin.Pair("type",
                    "onConversationState");
            eventFieldArr[1] = new kotlin.Pair("value",
                    this.value);
            eventSink.success(kotlin.collections.MapsKt.mapOf(eventFieldArr));
        }
        return kotlin.Unit.INSTANCE;
    }
}
