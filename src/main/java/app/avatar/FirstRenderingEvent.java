package app.avatar;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class FirstRenderingEvent extends n8.i_2 implements Function2 {
    public final AvatarPlatformView channel;

    public FirstRenderingEvent(AvatarPlatformView jsonEventChannel,
                               l8.e_2 completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
    }

    public final l8.e_2 create(Object obj, l8.e_2 completion) {
        return new FirstRenderingEvent(this.channel,
                completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((FirstRenderingEvent) create((H8.B_2) obj,
                (l8.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        n4.x_2.y(obj);
        // The sink is read at run time. If none is attached, the first-rendering signal is lost
        // and not replayed.
        EventChannel.EventSink eventSink = this.channel.eventSink;
        if (eventSink != null) {
            // Only one pair, type onFirstRendering, is passed; unlike the other events, no value
            // pair is built.
            eventSink.success(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("type",
                    "onFirstRendering")));
        }
        return kotlin.Unit.INSTANCE;
    }
}
