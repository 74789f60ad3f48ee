/*
 * Packs several unrelated one-argument callbacks into one class. kind picks the branch, and target
 * and the argument are cast to whatever that branch expects, so a mismatched pair fails with
 * ClassCastException. The branches reply to Flutter calls, forward download states to an event
 * sink, update stored entries by day bucket, format descriptor elements, or run a stored task.
 */
package app.audio

import app.deviceid.BucketStore
import avatar.AvatarLoadState.Completed as DownloadDone
import avatar.AvatarLoadState.Failed as DownloadFailed
import avatar.AvatarLoadState.Progress as DownloadProgress
import avatar.AvatarLoadState as DownloadState
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.NoWhenBranchMatchedException as NoWhenBranchException

/** Shared one-argument callback; [kind] selects what is done with [target]. */
class ResultHandler(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Always selects kind 3 with the given target, and source is not stored.
     */
    constructor(target: Q8.c_2<Unit>, source: Q8.b_2) : this(target, 3)

    override fun invoke(result: Any?): Any? {
        when (kind) {
            // Ignores the argument and returns whatever the stored task returns.
            1 -> {
                val task = target as () -> Any?
                return task.invoke()
            }
            2 -> {
                val transform = target as Function2<Any?, Any?, Boolean>
                val pair = result as IndexedValue<*>
                return transform.invoke(pair.index, pair.value)
            }
            3 -> {
                val resume = target as Q8.c_2<Unit>
                resume.f(null)
                return Unit
            }
            4 -> {
                val store = target as BucketStore
                val mutablePreferences = result as androidx.datastore.preferences.core.MutablePreferences
                var removed = 0L
                val currentBucket = BucketStore.countKey
                // Only Set-valued entries are touched. A set that holds today's bucket is passed
                // to set as a set of just that bucket and counted, and any other set goes to remove.
                // After the loop the count goes to countKey through set, or countKey goes to remove when
                // the count is zero.
                mutablePreferences.asMap().forEach { (key, value) ->
                    if (value !is Set<*>) return@forEach
                    val typedKey = key as androidx.datastore.preferences.core.Preferences.Key<Set<*>>
                    val typedValue = value
                    val todayBucket = store.bucketFor(System.currentTimeMillis())
                    if (todayBucket in typedValue) {
                        mutablePreferences.set(typedKey, java.util.Set.of(todayBucket))
                        removed++
                    } else {
                        mutablePreferences.remove(typedKey)
                    }
                }
                if (removed == 0L) {
                    mutablePreferences.remove(currentBucket)
                } else {
                    mutablePreferences.set(currentBucket, removed)
                }
                return null
            }
            5 -> {
                val descriptor = target as SerialDescriptor
                val index = result as Int
                // For example, element 0 named id with an Int descriptor gives "id: kotlin.Int".
                return "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
            6 -> {
                // A null sink sends nothing, but the branch still returns Unit. A finished
                // download is reported as progress 1.0.
                val sink = target as EventChannel.EventSink?
                when (val state = result as DownloadState) {
                    is DownloadProgress -> sink?.success(state.progress.toDouble())
                    is DownloadDone -> sink?.success(1.0)
                    is DownloadFailed -> sink?.error("Download failed", state.error.toString(), null)
                    else -> throw NoWhenBranchException()
                }
                return Unit
            }
            0 -> {
                val callback = target as MethodChannel.Result
                val hasUsage = result as Boolean
                callback.success(hasUsage)
                return Unit
            }
            else -> {
                // The identity check returns a marker instead of calling toString on the
                // collection itself, which would recurse when a collection contains itself.
                return if (result === target as AbstractCollection<*>) "(this Collection)" else result.toString()
            }
        }
    }
}
