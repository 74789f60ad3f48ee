/*
 * Coroutine body that reports a FrameStats snapshot to the Flutter event stream of an
 * AvatarPlatformView. create rebinds the captured view and snapshot to a new continuation, and
 * invoke runs it at once. When a sink exists, invokeSuspend takes the GPU render time of each
 * sample, averages only the positive ones and builds an eight-entry metrics map. It then sends
 * that map nested under "value", beside type "onFrameRateInfo".
 */
package app.avatar;

import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import metrics.FrameSample;
import metrics.FrameStats;

public final class FrameRateEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FrameStats frameStats;
    public final AvatarPlatformView channel;

    public FrameRateEvent(AvatarPlatformView jsonEventChannel,
                          FrameStats frameStatsSnapshot,
                          kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.channel = jsonEventChannel;
        this.frameStats = frameStatsSnapshot;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new FrameRateEvent(this.channel,
                this.frameStats, completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((FrameRateEvent) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any metrics are read.
        kotlin.ResultKt.throwOnFailure(obj);
        EventChannel.EventSink eventSink = this.channel.eventSink;
        if (eventSink != null) {
            kotlin.Pair[] eventFieldArr = new kotlin.Pair[2];
            eventFieldArr[0] = new kotlin.Pair("type",
                    "onFrameRateInfo");
            FrameStats stats = this.frameStats;
            // Samples are treated as a generic Iterable. The list is presized to the collection's
            // size, or to 10 when that size is not known.
            Iterable iterable = (Iterable) stats.samples;
            ArrayList arrayList = new ArrayList<>(
                    kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object sample : iterable) {
                arrayList.add(Float.valueOf(((FrameSample) sample).gpuRenderMs));
            }
            ArrayList arrayList2 = new ArrayList<>();
            // Drops zero and negative times. For example, samples of 0, 4 and 8 ms keep only 4 and
            // 8, which average to 6.0.
            for (Object gpuMs : arrayList) {
                if (((Number) gpuMs).floatValue() > 0.0f) {
                    arrayList2.add(gpuMs);
                }
            }
            // Only positive GPU render times count toward the average.
            double avgGpuMs = arrayList2.isEmpty() ? 0.0
                    : kotlin.collections.CollectionsKt.averageOfFloat(
                    arrayList2);
            // All eight metrics go into one nested map, so listeners read them from the event's
            // value field.
            kotlin.Pair[] eventFieldArr2 = new kotlin.Pair[8];
            eventFieldArr2[0] = new kotlin.Pair("productionFps",
                    Double.valueOf((double) this.frameStats.productionFps));
            eventFieldArr2[1] = new kotlin.Pair("displayFps",
                    Double.valueOf((double) this.frameStats.displayFps));
            eventFieldArr2[2] = new kotlin.Pair("totalFrameMs",
                    Double.valueOf((double) this.frameStats.totalFrameMs));
            // cpuUsagePercent is stored as it comes, without the Double widening the other entries
            // get.
            eventFieldArr2[3] = new kotlin.Pair("cpuUsagePercent",
                    this.frameStats.cpuUsagePercent);
            eventFieldArr2[4] = new kotlin.Pair("frameP95Ms",
                    Double.valueOf((double) this.frameStats.frameP95Ms));
            eventFieldArr2[5] = new kotlin.Pair("frameP99Ms",
                    Double.valueOf((double) this.frameStats.frameP99Ms));
            eventFieldArr2[6] = new kotlin.Pair("jankRatio50Ms",
                    Double.valueOf((double) this.frameStats.jankRatio50Ms));
            // This is 0.0 when no sample has a positive GPU time, including when there are no
            // samples at all.
            eventFieldArr2[7] = new kotlin.Pair("avgGpuRenderMs",
                    Double.valueOf(avgGpuMs));
            Map value = kotlin.collections.MapsKt.mapOf(eventFieldArr2);
            // The metrics map sits under "value", so the outer event keeps the same two-key shape
            // as the other events.
            eventFieldArr[1] = new kotlin.Pair("value",
                    value);
            eventSink.success(kotlin.collections.MapsKt.mapOf(eventFieldArr));
        }
        return kotlin.Unit.INSTANCE;
    }
}
