/*
 * Holds three no-argument lambdas. CREATE_AVATAR loads the model bundle through FontConfig,
 * reports the load's timing and outcome, and wraps the bytes in an AvatarCore. CREATE_PLATFORM
 * builds an E_2, and FLUSH_PENDING_EVENTS replays the events queued in EventLogger.pendingLogs.
 */
package app.avatar

import ai.vallavex.avatarkit.avatar.AvatarCore
import avatar2.AvatarTemplateConfig
import loader.FontConfig
import V8.E_2
import V8.a0_2

/**
 * Lambdas that create the avatar core and flush the held-back events.
 */
object AvatarInitializer {

    /**
     * Each call tracks a start event, then times fontConfig.load(). The elapsed milliseconds
     * become the measure value: a start at 1000 and an end at 1250 give 250.0. On success only
     * OtelMetrics gets the measure, while on failure both sinks get it.
     */
    val CREATE_AVATAR: () -> AvatarCore = {
        val context = AvatarSDK.context
        val fontConfig = FontConfig(context, false)
        AvatarTracker.track(
            LogLevel.ALL,
            "template_init_start",
            arrayOf("stage" to "sdk_init"),
            false
        )
        val assetStartMs = System.currentTimeMillis()
        val bundleBytes = try {
            fontConfig.load()
        } catch (e: Throwable) {
            // Falls back to the exception's simple class name when the message is null, so the
            // error event and the description field always carry text.
            val reason = e.message ?: e.javaClass.simpleName
            AvatarTracker.track(
                LogLevel.ERROR,
                "template_init",
                arrayOf(
                    "reason" to reason,
                    "stage" to "sdk_init"
                ),
                false
            )
            // Record the failed load, once plain and once with the failure reason attached
            val assetDurationMs = (System.currentTimeMillis() - assetStartMs).toDouble()
            OtelMetrics.recordMetric(
                mapOf(
                    "file_count" to LongValue(
                        1
                    ),
                    "cache_hit" to BooleanValue(true),
                    "cache_type" to StringValue(
                        "assets"
                    ),
                    "result" to StringValue("asset_missing")
                ),
                "template_resources_load_measure",
                assetDurationMs
            )
            // Uses the same attributes as the OtelMetrics record, plus a description entry.
            // Kotlin's map plus operator builds a new map, and the right-hand entry wins if a key
            // repeats.
            AvatarTracker.recordMetric(
                "template_resources_load_measure",
                assetDurationMs,
                mapOf(
                    "file_count" to LongValue(
                        1
                    ),
                    "cache_hit" to BooleanValue(true),
                    "cache_type" to StringValue(
                        "assets"
                    ),
                    "result" to StringValue("asset_missing")
                ) + mapOf(
                    "description" to StringValue(reason)
                )
            )
            // Rethrown after reporting, so the caller of CREATE_AVATAR still sees the original
            // failure and no AvatarCore is built.
            throw e
        }
        val assetDurationMs = (System.currentTimeMillis() - assetStartMs).toDouble()
        OtelMetrics.recordMetric(
            mapOf(
                "file_count" to LongValue(
                    1
                ),
                "cache_hit" to BooleanValue(true),
                "cache_type" to StringValue(
                    "assets"
                ),
                "result" to StringValue("success")
            ),
            "template_resources_load_measure",
            assetDurationMs
        )
        AvatarCore(
            AvatarTemplateConfig(
                unifiedModelData = bundleBytes,
            )
        )
    }

    /**
     * Builds a new E_2 on every call rather than sharing one instance.
     */
    val CREATE_PLATFORM: () -> E_2 = {
        E_2(a0_2.a)
    }

    val FLUSH_PENDING_EVENTS: () -> Unit = {
        // Drain the queue under its lock, then emit the events outside of it.
        val drained = synchronized(EventLogger.pendingLogs) {
            // Copying with toList before clear keeps the snapshot intact after the queue is
            // emptied. Returning null for an empty queue skips the replay. Events added after the
            // lock is released stay queued for the next flush, and each replayed event keeps its
            // original enqueueMono.
            if (EventLogger.pendingLogs.isEmpty()) null else EventLogger.pendingLogs.toList().also { EventLogger.pendingLogs.clear() }
        }
        drained?.forEach { queued ->
            EventLogger.recordEvent(queued.level, queued.message, queued.kv, queued.enqueueMono)
        }
    }
}
