/*
 * Coroutine body that reports whether playback is stalled to the Flutter event stream of an
 * AvatarPlatformView. create copies the captured view and flag onto a new continuation, and invoke
 * runs the copy immediately. invokeSuspend sends a map with type "onPlaybackStall" and the flag as
 * its value when a sink is present.
 */
package app.avatar;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class PlaybackStallEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarPlatformView channel;
    public final boolean stalled;

    public PlaybackStallEvent(AvatarPlatformView jsonEventChannel,
                              boolean stalled,
                              kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.stalled = stalled;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new PlaybackStallEvent(this.channel,
                this.stalled, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackStallEvent) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, and no stall state is sent.
        kotlin.ResultKt.throwOnFailure(obj);
        EventChannel.EventSink eventSink = this.channel.eventSink;
        // Without a sink the state is lost. A later listener sees only the next change.
        if (eventSink != null) {
            kotlin.Pair[] eventFieldArr = new kotlin.Pair[2];
            eventFieldArr[0] = new kotlin.Pair("type",
                    "onPlaybackStall");
            eventFieldArr[1] = new kotlin.Pair("value",
                    Boolean.valueOf(this.stalled));
            eventSink.success(kotlin.collections.MapsKt.mapOf(eventFieldArr));
        }
        return kotlin.Unit.INSTANCE;
    }
}
