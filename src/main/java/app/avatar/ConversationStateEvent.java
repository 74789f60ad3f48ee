package app.avatar;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class ConversationStateEvent extends n8.i_2 implements Function2 {
    public final AvatarPlatformView channel;
    public final String value;

    public ConversationStateEvent(AvatarPlatformView jsonEventChannel,
                                  String str,
                                  l8.e_2 completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.value = str;
    }

    public final l8.e_2 create(Object obj, l8.e_2 completion) {
        return new ConversationStateEvent(this.channel,
                this.value, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationStateEvent) create((H8.B_2) obj,
                (l8.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        n4.x_2.y(obj);
        // The sink is read when the step runs, not at construction. If none is attached at that
        // moment, the state change is lost.
        EventChannel.EventSink eventSink = this.channel.eventSink;
        if (eventSink != null) {
            // The event is two pairs: type onConversationState and the state string under value. A
            // null string is passed through unchanged.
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
