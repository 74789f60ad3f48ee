/*
 * Records histogram metrics through the OpenTelemetry SDK and holds the bucket-boundary lists and
 * the table mapping metric names to boundaries. recordRequest turns one HTTP call into attribute
 * wrappers and passes them to recordMetric. recordMetric drops non-finite values, raises
 * needsFlush, and fetches or creates the named DoubleHistogram from meterProvider through
 * instrumentCache. It then converts the wrappers to Attributes and records the value.
 * meterProvider must be assigned before anything is recorded: while it is null, values are dropped
 * but needsFlush is still raised. All state is static and shared across threads.
 */
package app.avatar;

import android.util.Log;

import kotlin.Pair;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.api.metrics.DoubleHistogram;
import io.opentelemetry.sdk.metrics.SdkMeterProvider;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class OtelMetrics {
    /**
     * Twelve bounds running from 100 ms to 120000 ms (two minutes), spaced wider as they grow.
     */
    public static final List<Double> durationBoundsMs;

    public static final List gpuRenderBuckets;
    public static final List percentBuckets;
    public static final List latencyBucketsMs;
    public static final List frameCountBuckets;
    public static final List rttBucketsMs;
    public static final List durationBucketsMs;
    public static final List fpsBuckets;
    public static final List jitterBucketsMs;
    /**
     * Maps each metric name to the DoubleHistogram that recordMetric created for it. Entries are
     * only ever added.
     */
    public static final ConcurrentHashMap instrumentCache;
    /**
     * Raised by recordMetric for every finite value except request durations whose operation
     * contains /v1/. It is volatile so a reader on another thread sees the change without locking.
     */
    public static volatile boolean needsFlush;
    /**
     * Pairs each event metric name with its boundary list, in the order they are filled in below.
     */
    public static final List<Pair<String, List<Double>>> metricDefinitions;
    public static final List skipCountBuckets;
    /**
     * Read once per recordMetric call; while it is null, no histogram is created or recorded into.
     */
    public static SdkMeterProvider meterProvider;
    public static volatile boolean ready;
    public static final List stallMsBuckets;
    public static final List latencyAnimBuckets;
    public static final List stallCountBuckets;
    public static final List cpuPercentBuckets;

    static {
        durationBoundsMs = CollectionsKt.listOf(Double.valueOf(100.0), Double.valueOf(200.0), Double.valueOf(500.0), Double.valueOf(1000.0), Double.valueOf(2000.0), Double.valueOf(3000.0), Double.valueOf(4000.0), Double.valueOf(5000.0), Double.valueOf(10000.0), Double.valueOf(30000.0), Double.valueOf(60000.0), Double.valueOf(120000.0));
        // Eight bounds from 0 to 60000 ms. A 12000 ms playback falls in the (10000, 15000] bucket.
        durationBucketsMs = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(2000.0), Double.valueOf(5000.0), Double.valueOf(10000.0), Double.valueOf(15000.0), Double.valueOf(20000.0), Double.valueOf(30000.0), Double.valueOf(60000.0));
        // 0, then bounds doubling from 40 ms to 10240 ms. A 100 ms stall falls in (80, 160], and
        // anything above 10240 goes to the overflow bucket.
        stallMsBuckets = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(40.0), Double.valueOf(80.0), Double.valueOf(160.0), Double.valueOf(320.0), Double.valueOf(640.0), Double.valueOf(1280.0), Double.valueOf(2560.0), Double.valueOf(5120.0), Double.valueOf(10240.0));
        // 31 bounds from 0 to 6000 ms in even 200 ms steps.
        latencyBucketsMs = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(200.0), Double.valueOf(400.0), Double.valueOf(600.0), Double.valueOf(800.0), Double.valueOf(1000.0), Double.valueOf(1200.0), Double.valueOf(1400.0), Double.valueOf(1600.0), Double.valueOf(1800.0), Double.valueOf(2000.0), Double.valueOf(2200.0), Double.valueOf(2400.0), Double.valueOf(2600.0), Double.valueOf(2800.0), Double.valueOf(3000.0), Double.valueOf(3200.0), Double.valueOf(3400.0), Double.valueOf(3600.0), Double.valueOf(3800.0), Double.valueOf(4000.0), Double.valueOf(4200.0), Double.valueOf(4400.0), Double.valueOf(4600.0), Double.valueOf(4800.0), Double.valueOf(5000.0), Double.valueOf(5200.0), Double.valueOf(5400.0), Double.valueOf(5600.0), Double.valueOf(5800.0), Double.valueOf(6000.0));
        // 0, then bounds doubling from 200 ms to 25600 ms, which gives coarser buckets than
        // latencyBucketsMs for long waits.
        latencyAnimBuckets = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(200.0), Double.valueOf(400.0), Double.valueOf(800.0), Double.valueOf(1600.0), Double.valueOf(3200.0), Double.valueOf(6400.0), Double.valueOf(12800.0), Double.valueOf(25600.0));
        // Every list must stay ascending to be usable as histogram boundaries.
        // Boundaries run from 5 to 100 in steps of 5 with no 0, so every value below 5 lands in
        // the first bucket.
        gpuRenderBuckets = CollectionsKt.listOf(Double.valueOf(5.0), Double.valueOf(10.0), Double.valueOf(15.0), Double.valueOf(20.0), Double.valueOf(25.0), Double.valueOf(30.0), Double.valueOf(35.0), Double.valueOf(40.0), Double.valueOf(45.0), Double.valueOf(50.0), Double.valueOf(55.0), Double.valueOf(60.0), Double.valueOf(65.0), Double.valueOf(70.0), Double.valueOf(75.0), Double.valueOf(80.0), Double.valueOf(85.0), Double.valueOf(90.0), Double.valueOf(95.0), Double.valueOf(100.0));
        // Steps of 1 up to 8 percent, then wider gaps up to 100, so low usage is split finely.
        cpuPercentBuckets = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(1.0), Double.valueOf(2.0), Double.valueOf(3.0), Double.valueOf(4.0), Double.valueOf(5.0), Double.valueOf(6.0), Double.valueOf(7.0), Double.valueOf(8.0), Double.valueOf(10.0), Double.valueOf(12.0), Double.valueOf(15.0), Double.valueOf(20.0), Double.valueOf(25.0), Double.valueOf(30.0), Double.valueOf(40.0), Double.valueOf(50.0), Double.valueOf(75.0), Double.valueOf(100.0));
        // 21 bounds from 0 to 100 in steps of 5.
        percentBuckets = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(5.0), Double.valueOf(10.0), Double.valueOf(15.0), Double.valueOf(20.0), Double.valueOf(25.0), Double.valueOf(30.0), Double.valueOf(35.0), Double.valueOf(40.0), Double.valueOf(45.0), Double.valueOf(50.0), Double.valueOf(55.0), Double.valueOf(60.0), Double.valueOf(65.0), Double.valueOf(70.0), Double.valueOf(75.0), Double.valueOf(80.0), Double.valueOf(85.0), Double.valueOf(90.0), Double.valueOf(95.0), Double.valueOf(100.0));
        // 14 bounds from 10 ms to 1000 ms with no 0, so every round trip up to 10 ms shares the
        // first bucket.
        rttBucketsMs = CollectionsKt.listOf(Double.valueOf(10.0), Double.valueOf(20.0), Double.valueOf(30.0), Double.valueOf(40.0), Double.valueOf(50.0), Double.valueOf(75.0), Double.valueOf(100.0), Double.valueOf(150.0), Double.valueOf(200.0), Double.valueOf(300.0), Double.valueOf(400.0), Double.valueOf(600.0), Double.valueOf(800.0), Double.valueOf(1000.0));
        // 15 bounds from 1 ms to 200 ms, closer together at the low end.
        jitterBucketsMs = CollectionsKt.listOf(Double.valueOf(1.0), Double.valueOf(2.0), Double.valueOf(3.0), Double.valueOf(5.0), Double.valueOf(8.0), Double.valueOf(12.0), Double.valueOf(16.0), Double.valueOf(20.0), Double.valueOf(25.0), Double.valueOf(30.0), Double.valueOf(40.0), Double.valueOf(60.0), Double.valueOf(80.0), Double.valueOf(120.0), Double.valueOf(200.0));
        // Boundaries are whole numbers from 0 to 28, then 30.
        fpsBuckets = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(1.0), Double.valueOf(2.0), Double.valueOf(3.0), Double.valueOf(4.0), Double.valueOf(5.0), Double.valueOf(6.0), Double.valueOf(7.0), Double.valueOf(8.0), Double.valueOf(9.0), Double.valueOf(10.0), Double.valueOf(11.0), Double.valueOf(12.0), Double.valueOf(13.0), Double.valueOf(14.0), Double.valueOf(15.0), Double.valueOf(16.0), Double.valueOf(17.0), Double.valueOf(18.0), Double.valueOf(19.0), Double.valueOf(20.0), Double.valueOf(21.0), Double.valueOf(22.0), Double.valueOf(23.0), Double.valueOf(24.0), Double.valueOf(25.0), Double.valueOf(26.0), Double.valueOf(27.0), Double.valueOf(28.0), Double.valueOf(30.0));
        // Eight bounds from 0 to 1500 frames.
        frameCountBuckets = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(50.0), Double.valueOf(125.0), Double.valueOf(250.0), Double.valueOf(375.0), Double.valueOf(500.0), Double.valueOf(750.0), Double.valueOf(1500.0));
        // 0, then powers of two from 1 to 256; a count of 3 lands in (2, 4].
        skipCountBuckets = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(1.0), Double.valueOf(2.0), Double.valueOf(4.0), Double.valueOf(8.0), Double.valueOf(16.0), Double.valueOf(32.0), Double.valueOf(64.0), Double.valueOf(128.0), Double.valueOf(256.0));
        // Bounds one apart from 0 to 5, then doubling from 10 to 320.
        stallCountBuckets = CollectionsKt.listOf(Double.valueOf(0.0), Double.valueOf(1.0), Double.valueOf(2.0), Double.valueOf(3.0), Double.valueOf(4.0), Double.valueOf(5.0), Double.valueOf(10.0), Double.valueOf(20.0), Double.valueOf(40.0), Double.valueOf(80.0), Double.valueOf(160.0), Double.valueOf(320.0));
        // The array size must equal the number of entries filled below: 37 slots for indices 0 to
        // 36. A larger size would leave null entries in metricDefinitions.
        Pair[] eventFieldArr = new Pair[37];
        // Indices 0 to 15 hold the rtc_ playback and transport fields, and 16 to 36 hold the
        // playback_ fields. Several names share one boundary list instance.
        eventFieldArr[0] = new Pair("rtc_playback_avg_fps", fpsBuckets);
        eventFieldArr[1] = new Pair("rtc_playback_duration_ms", durationBucketsMs);
        eventFieldArr[2] = new Pair("rtc_playback_frame_count", frameCountBuckets);
        eventFieldArr[3] = new Pair("rtc_playback_skipped_frames", skipCountBuckets);
        eventFieldArr[4] = new Pair("rtc_playback_skip_rate_pct", percentBuckets);
        eventFieldArr[5] = new Pair("rtc_playback_stall_count", stallCountBuckets);
        eventFieldArr[6] = new Pair("rtc_playback_stall_total_ms", stallMsBuckets);
        eventFieldArr[7] = new Pair("rtc_playback_stall_max_ms", stallMsBuckets);
        eventFieldArr[8] = new Pair("rtc_playback_stall_rate_pct", percentBuckets);
        eventFieldArr[9] = new Pair("rtc_playback_tail_discarded", skipCountBuckets);
        eventFieldArr[10] = new Pair("rtc_playback_start_transition_missing", skipCountBuckets);
        eventFieldArr[11] = new Pair("rtc_playback_end_transition_missing", skipCountBuckets);
        eventFieldArr[12] = new Pair("rtc_transport_rtp_packets_lost", skipCountBuckets);
        eventFieldArr[13] = new Pair("rtc_transport_rtp_loss_rate_pct", percentBuckets);
        eventFieldArr[14] = new Pair("rtc_transport_rtt_ms", rttBucketsMs);
        eventFieldArr[15] = new Pair("rtc_transport_jitter_ms", jitterBucketsMs);
        eventFieldArr[16] = new Pair("playback_avg_fps", fpsBuckets);
        eventFieldArr[17] = new Pair("playback_duration_ms", durationBucketsMs);
        eventFieldArr[18] = new Pair("playback_audio_duration_ms", durationBucketsMs);
        eventFieldArr[19] = new Pair("playback_animation_frame_count", frameCountBuckets);
        eventFieldArr[20] = new Pair("playback_jank_frame_count", skipCountBuckets);
        eventFieldArr[21] = new Pair("playback_stall_count", stallCountBuckets);
        eventFieldArr[22] = new Pair("playback_stall_max_ms", stallMsBuckets);
        eventFieldArr[23] = new Pair("playback_stall_total_ms", stallMsBuckets);
        eventFieldArr[24] = new Pair("playback_audio_stall_count", stallCountBuckets);
        eventFieldArr[25] = new Pair("playback_audio_stall_max_ms", stallMsBuckets);
        eventFieldArr[26] = new Pair("playback_audio_stall_total_ms", stallMsBuckets);
        eventFieldArr[27] = new Pair("playback_gpu_render_p50_ms", gpuRenderBuckets);
        eventFieldArr[28] = new Pair("playback_gpu_render_p90_ms", gpuRenderBuckets);
        eventFieldArr[29] = new Pair("playback_gpu_render_p95_ms", gpuRenderBuckets);
        eventFieldArr[30] = new Pair("playback_cpu_usage_percent", cpuPercentBuckets);
        eventFieldArr[31] = new Pair("playback_latency_tap_1_ms", latencyBucketsMs);
        eventFieldArr[32] = new Pair("playback_latency_tap_2_ms", latencyBucketsMs);
        eventFieldArr[33] = new Pair("playback_latency_tap_4_ms", latencyBucketsMs);
        eventFieldArr[34] = new Pair("playback_latency_anim_0_ms", latencyAnimBuckets);
        eventFieldArr[35] = new Pair("playback_latency_anim_1_ms", latencyAnimBuckets);
        eventFieldArr[36] = new Pair("playback_latency_anim_2_ms", latencyAnimBuckets);
        metricDefinitions = CollectionsKt.listOf(eventFieldArr);
        instrumentCache = new ConcurrentHashMap();
    }

    /**
     * Records one HTTP call's duration under http.client.request.duration. An empty operation
     * becomes _OTHER, and server.address is added only when non-empty. A null statusCode is
     * recorded as error.type transport_error in place of a status code. For example, ("", "GET",
     * 120.0, null, null) yields method GET, operation _OTHER and error.type transport_error.
     */
    public static void recordRequest(String operation, String method, double durationMs, Integer statusCode, String serverAddress) {
        // recordMetric reads the operation entry later to decide whether this duration raises
        // needsFlush.
        Map attributes = MapsKt.mutableMapOf(new Pair("http.request.method", new StringValue(method)), new Pair("operation", new StringValue(operation.isEmpty() ? "_OTHER" : operation)));
        if (serverAddress != null && !serverAddress.isEmpty()) {
            attributes.put("server.address", new StringValue(serverAddress));
        }
        if (statusCode != null) {
            attributes.put("http.response.status_code", new LongValue(statusCode.intValue()));
        } else {
            attributes.put("error.type", new StringValue("transport_error"));
        }
        recordMetric(attributes, "http.client.request.duration", durationMs);
    }

    /**
     * Records a value into the histogram named name, with the map's entries as attributes.
     */
    public static void recordMetric(Map map, String name, double amount) {
        boolean pending;
        // NaN and infinite values return before needsFlush is touched, so they neither mark
        // pending data nor reach the histogram.
        if (!Double.isFinite(amount)) {
            return;
        }
        if (name.equals("http.client.request.duration")) {
            // Requests to /v1/ operations do not mark metrics as pending.
            Object attributeValue = map.get("operation");
            StringValue stringValue = attributeValue instanceof StringValue ? (StringValue) attributeValue : null;
            if (stringValue != null) {
                String operation = stringValue.value;
                // This is a case-sensitive substring test. "POST /v1/sessions" leaves needsFlush
                // as it was, while "_OTHER" or "/V1/x" raises it.
                pending = !StringsKt.contains(operation, "/v1/", false);
            } else {
                pending = true;
            }
            if (pending) {
                needsFlush = true;
            }
        } else {
            needsFlush = true;
        }
        // Copied to a local so that the null check and the builder use the same provider even if
        // the field is reassigned meanwhile.
        SdkMeterProvider meterRegistry = meterProvider;
        DoubleHistogram histogram = null;
        if (meterRegistry != null) {
            ConcurrentHashMap concurrentHashMap = instrumentCache;
            Object obj = concurrentHashMap.get(name);
            if (obj == null) {
                DoubleHistogram created = meterRegistry.meterBuilder("vallavex-avatarkit").build().histogramBuilder(name).build();
                // If two threads build the same name at once, putIfAbsent keeps the first
                // histogram stored and both threads use it. The other instance is discarded.
                Object stored = concurrentHashMap.putIfAbsent(name, created);
                obj = stored != null ? stored : created;
            }
            histogram = (DoubleHistogram) obj;
        }
        if (histogram != null) {
            try {
                Attributes attributes;
                // An empty map skips the builder and uses the shared empty attribute set.
                if (map.isEmpty()) {
                    attributes = Attributes.empty();
                } else {
                    AttributesBuilder builder = Attributes.builder();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        // A key or value of another type throws ClassCastException, which the
                        // catch below logs. A null value matches no branch and is skipped.
                        AttributeValue value = (AttributeValue) entry.getValue();
                        if (value instanceof StringValue) {
                            builder.put(AttributeKey.stringKey(key), ((StringValue) value).value);
                        } else if (value instanceof BooleanValue) {
                            builder.put(AttributeKey.booleanKey(key), ((BooleanValue) value).value);
                        } else if (value instanceof LongValue) {
                            builder.put(AttributeKey.longKey(key), ((LongValue) value).value);
                        } else if (value instanceof DoubleValue) {
                            builder.put(AttributeKey.doubleKey(key), ((DoubleValue) value).value);
                        }
                    }
                    attributes = builder.build();
                }
                histogram.record(amount, attributes);
            } catch (Throwable th) {
                Log.w("OtelMetrics", "Failed to record " + name + ": " + th.getMessage());
            }
        }
    }
}
