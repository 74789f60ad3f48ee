/*
 * Puts two operations behind one two-argument function, chosen by an integer kind. Kind 0 forwards
 * a key and an optional timestamp/count pair to a WindowMerger. Any other kind sends a log body as
 * an HTTP POST through the session's sender. The export path counts the items, builds the request
 * from the sender's url, headers and compressor, and enqueues it asynchronously. Its ExportResult
 * is returned before the response arrives.
 */
package app.avatar

import io.opentelemetry.context.Context as ExecutionContext
import context.ScopeStorage
import exporter.ExportCallback
import exporter.ExportSession
import functions.MapEntryAction
import instrumentation.InstrumentationKeys
import java.util.function.BiFunction
import marshal.LogBody
import network.ResponseCallback
import okhttp3.Request
import result.ExportResult
import sender.LogRequestBody

class ExportFunction(
    private val target: Any,
    private val kind: Int,
) : BiFunction<Any?, Any?, Any?> {
    // Kind 0 merges a window entry; any other kind exports a batch over HTTP.
    override fun apply(a: Any?, b: Any?): Any? = when (kind) {
        0 -> (target as WindowMerger).invoke(a as String, b as Pair<Long, Int>?)
        else -> {
            val session = target as ExportSession
            val body = a as LogBody
            val itemCount = b as Int
            val result: ExportResult
            // After shutdown nothing is counted or sent, and the caller gets FAILURE directly.
            if (session.isShutdown.get()) {
                result = ExportResult.FAILURE
            } else {
                val metrics = session.metrics
                // The counter is built on first export and stored back so later exports reuse it;
                // an exporter name of "otlp" gives "otlp.exporter.seen".
                var seen = metrics.seenCounter
                if (seen == null) {
                    seen = metrics.meter().counterBuilder(metrics.exporterName + ".exporter.seen").build()
                    metrics.seenCounter = seen
                }
                // Every item handed in is counted, whether or not the send later succeeds.
                seen.add(itemCount.toLong(), metrics.attributes)
                result = ExportResult()
                val sender = session.sender
                val size = body.size()
                // Both handlers share the same result and item count and differ only in their last
                // argument; ResponseCallback receives the one built with 1 first.
                val firstHandler = ExportCallback(session, result, itemCount, 0)
                val secondHandler = ExportCallback(session, result, itemCount, 1)
                val builder = Request.Builder().url(sender.url)
                (sender.headers.get() as Map<*, *>).forEach(MapEntryAction(builder, 4))
                builder.method("POST", LogRequestBody(body, size, sender.compressor))
                // Enqueue runs inside a context carrying SUPPRESS set to true, and use closes that
                // scope as soon as enqueue returns or throws.
                val scope = ScopeStorage.instance.attach(
                    ExecutionContext.current().with(InstrumentationKeys.SUPPRESS, true),
                )
                scope.use {
                    sender.client.newCall(builder.build()).enqueue(ResponseCallback(secondHandler, firstHandler))
                }
            }
            // On the send path this is the fresh ExportResult handed to both callbacks, not one
            // already settled.
            result
        }
    }
}
