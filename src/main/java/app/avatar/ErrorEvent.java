package app.avatar;

import support.ExtraInfoHelper;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function2;

public final class ErrorEvent extends n8.i_2 implements Function2 {
    public final SdkError error;
    public final AvatarPlatformView channel;

    public ErrorEvent(AvatarPlatformView jsonEventChannel,
                      SdkError sdkError,
                      l8.e_2 completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.error = sdkError;
    }

    public final l8.e_2 create(Object obj, l8.e_2 completion) {
        return new ErrorEvent(this.channel, this.error,
                completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorEvent) create((H8.B_2) obj,
                (l8.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        n4.x_2.y(obj);
        // With no sink attached, the error is dropped and ExtraInfoHelper is never called.
        EventChannel.EventSink eventSink = this.channel.eventSink;
        if (eventSink != null) {
            kotlin.Pair[] eventFieldArr = new kotlin.Pair[2];
            eventFieldArr[0] = new kotlin.Pair("type",
                    "onError");
            // The error is turned into a string first, so listeners receive text under value
            // rather than the SdkError object.
            String g = ExtraInfoHelper.toEventValue(this.error);
            eventFieldArr[1] = new kotlin.Pair("value", g);
            eventSink.success(kotlin.collections.MapsKt.mapOf(eventFieldArr));
        }
        return kotlin.Unit.INSTANCE;
    }
}
