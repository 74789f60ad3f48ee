package app.avatar;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class PlaybackStallEvent extends n8.i_2 implements Function2 {
    public final AvatarPlatformView channel;
    public final boolean stalled;

    public PlaybackStallEvent(AvatarPlatformView jsonEventChannel,
                              boolean stalled,
                              l8.e_2 completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.stalled = stalled;
    }

    public final l8.e_2 create(Object obj, l8.e_2 completion) {
        return new PlaybackStallEvent(this.channel,
                this.stalled, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackStallEvent) create((H8.B_2) obj,
                (l8.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        n4.x_2.y(obj);
        EventChannel.EventSink eventSink = this.channel.eventSink;
        // With no sink attached at run time, the stall change is dropped, so listeners may miss a
        // transition.
        if (eventSink != null) {
            kotlin.Pair[] eventFieldArr = new kotlin.Pair[2];
            eventFieldArr[0] = new kotlin.Pair("type",
                    "onPlaybackStall");
            // The flag is boxed so the pair holds an object. true means playback stalled, false
            // means it resumed.
            eventFieldArr[1] = new kotlin.Pair("value",
                    Boolean.valueOf(this.stalled));
            eventSink.success(kotlin.collections.MapsKt.mapOf(eventFieldArr));
        }
        return kotlin.Unit.INSTANCE;
    }
}
