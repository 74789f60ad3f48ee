package app.avatar;

import io.flutter.plugin.common.EventChannel;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

public final class EventSinkEmitter extends n8.i_2 implements Function2 {
    public final LinkedHashMap value;
    public final AvatarPlatformView channel;

    public EventSinkEmitter(AvatarPlatformView jsonEventChannel,
                            LinkedHashMap linkedHashMap,
                            l8.e_2 completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.value = linkedHashMap;
    }

    public final l8.e_2 create(Object obj, l8.e_2 completion) {
        return new EventSinkEmitter(this.channel,
                this.value, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((EventSinkEmitter) create((H8.B_2) obj,
                (l8.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        n4.x_2.y(obj);
        EventChannel.EventSink eventSink = this.channel.eventSink;
        // The sink is read when the step runs. If none is attached then, the map is dropped and
        // nothing keeps it for a later listener.
        if (eventSink != null) {
            // The map object given to the constructor is sent as is; no copy is taken when the
            // step is created.
            eventSink.success(this.value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
