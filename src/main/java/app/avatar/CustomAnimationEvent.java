package app.avatar;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class CustomAnimationEvent extends n8.i_2 implements Function2 {
    public final String animationName;
    public final AvatarPlatformView channel;

    public CustomAnimationEvent(AvatarPlatformView jsonEventChannel,
                                String str,
                                l8.e_2 completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.animationName = str;
    }

    public final l8.e_2 create(Object obj, l8.e_2 completion) {
        return new CustomAnimationEvent(this.channel,
                this.animationName, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CustomAnimationEvent) create((H8.B_2) obj,
                (l8.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        n4.x_2.y(obj);
        // With no sink attached at run time, the animation event is dropped and nothing is
        // retried.
        EventChannel.EventSink eventSink = this.channel.eventSink;
        if (eventSink != null) {
            // The event type is onCustomAnimationState, and the animation name goes under value. A
            // null name is passed through unchanged.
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
