package app.platform

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.Display
import android.view.RoundedCorner

import app.avatar.TelemetrySink

import insets.RoundedCornerInfo

import encoding.LongEncodingTable

import coroutines.ChildCompletion
import coroutines.CompletedExceptionally
import coroutines.NO_VALUE
import coroutines.SuspendAbortException
import coroutines.toResult

import coroutineutil.CoroutineIntrinsics

import scope.JobCoroutine

import intrinsics.CoroutineSingletons

import continuation.BaseContinuationImpl

import sequences.BufferedLineSource
import sequences.LineReader
import sequences.LineSource

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter

import kotlin.coroutines.Continuation

import concurrent.BackgroundExecutor
import concurrent.ResultHolder

object PlatformUtils {
    /**
     * Reads a parcelable from this [Parcel] using the [given][creator]
     */
    @JvmStatic
    fun <T> Parcel.readParcelableOrNull(creator: Parcelable.Creator<T>): T? {
        // A leading zero int marks null; any other int means creator reads the object that
        // follows.
        return if (readInt() == 0) {
            null
        } else {
            creator.createFromParcel(this)
        }
    }

    /**
     * Checks that the range described by [startIndex] and [endIndex] is a valid range for an array
     * with the specified [size]. Throws an appropriate exception if this is not the case.
     */
    @JvmStatic
    fun checkStartEndIndices(startIndex: Int, endIndex: Int, size: Int) {
        // Bounds are checked before ordering, so a range both outside size and reversed throws
        // IndexOutOfBoundsException. endIndex may equal size, and startIndex == endIndex is an
        // empty valid range.
        if (startIndex < 0 || endIndex > size) {
            throw IndexOutOfBoundsException(
                "startIndex: $startIndex, endIndex: $endIndex, size: $size"
            )
        }
        require(startIndex <= endIndex) { "startIndex: $startIndex > endIndex: $endIndex" }
    }

    /**
     * Checks that the specified [value] has a '-' char at the specified [index]. If not,
     * throws [IllegalArgumentException].
     */
    @JvmStatic
    fun checkHyphenAt(index: Int, value: String) {
        // An index outside value throws from the string access itself, not
        // IllegalArgumentException.
        require(value[index] == '-') {
            "Expected '-' (hyphen) at index $index, but was '${value[index]}'"
        }
    }

    /**
     * Checks that the range described by [fromIndex] and [toIndex] is a valid range for an array
     * with the specified [size]. Throws an appropriate exception if this is not the case.
     */
    @JvmStatic
    fun checkFromToIndices(fromIndex: Int, toIndex: Int, size: Int) {
        // Same ordering as checkStartEndIndices: bounds first, then fromIndex <= toIndex, with
        // toIndex == size allowed.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        require(fromIndex <= toIndex) { "fromIndex: $fromIndex > toIndex: $toIndex" }
    }

    // Writes each selected byte of the long as two ASCII chars taken from a lookup table
    @JvmStatic
    fun encodeLongWithTable(l: Long, data: ByteArray, index: Int, firstByteOffset: Int, bytesCount: Int) {
        var firstIndex = index
        var absNumber = l
        // Bytes are written from index start down to end, two chars each. For example,
        // firstByteOffset 2 and bytesCount 4 give start 5 and end 4, so bits 40..55 become 4
        // chars. If end > start nothing is written.
        var start = 7 - firstByteOffset // byte index within the long
        val end = 8 - bytesCount // inclusive
        if (end <= start) {
            while (true) {
                val b = (absNumber shr (start shl 3)).toInt() and 0xff
                val digits = LongEncodingTable.table[b]
                // The high byte of the table entry is the first char and the low byte is the
                // second.
                data[firstIndex++] = (digits ushr 8).toByte()
                data[firstIndex++] = digits.toByte()
                if (start == end) break
                start--
            }
        }
    }

    @JvmField
    var audioManager: AudioManager? = null

    /**
     * The lock is held while waiting on the executor, so other callers block until the fetch
     * finishes.
     */
    @Synchronized
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager {
        val appContext = context.applicationContext
        if (appContext != null) {
            audioManager = null
        }
        audioManager?.let { return it }

        // Threads with no looper and the main thread fetch the service directly.
        val looper = Looper.myLooper()
        if (looper == null || looper == Looper.getMainLooper()) {
            val audioManagerObj = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager = audioManagerObj
            return audioManagerObj
        }

        // On other looper threads the service is fetched on the shared executor and awaited
        val holder = ResultHolder()
        Runnable {
            audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            holder.open()
        }.let {
            BackgroundExecutor.get().execute(it)
        }
        // Blocks until the runnable has assigned audioManager, so the non-null assertion below
        // relies on assign-before-open.
        holder.await()
        return audioManager!!
    }

    @SuppressLint("InlinedApi")
    @JvmStatic
    fun Display.getRoundedCornerInfo(edge: Int): RoundedCornerInfo? {
        // Returns null before API level 31 and when the display reports no corner for edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val corner = getRoundedCorner(edge)
            if (corner != null) {
                // Platform positions map to 0..3 clockwise from top-left, and any other value
                // throws.
                val position = when (corner.position) {
                    RoundedCorner.POSITION_TOP_LEFT -> 0
                    RoundedCorner.POSITION_TOP_RIGHT -> 1
                    RoundedCorner.POSITION_BOTTOM_RIGHT -> 2
                    RoundedCorner.POSITION_BOTTOM_LEFT -> 3
                    else -> throw IllegalArgumentException("Invalid position: ${corner.position}")
                }
                return RoundedCornerInfo(
                    position,
                    corner.radius,
                    corner.center
                )
            }
            return null
        } else {
            return null
        }
    }

    @JvmStatic
    fun BufferedReader.createLineSource(): LineSource = BufferedLineSource(LineReader(this, 5))

    @JvmStatic
    fun InputStreamReader.readText(): String {
        val writer = StringWriter()
        val buffer = CharArray(8 * 1024)
        // Reads 8 KiB chunks until read returns -1. The reader is not closed here.
        var bytesRead = this.read(buffer)
        while (bytesRead >= 0) {
            writer.write(buffer, 0, bytesRead)
            bytesRead = this.read(buffer)
        }
        return writer.toString()
    }

    @JvmStatic
    fun TelemetrySink.sendRequest(
        name: String,
        startTime: Long,
        endTime: Long,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        this.recordSpan(name, startTime, endTime, attributes)
    }

    /**
     * Runs [block] on [receiver] in the current thread with this coroutine as completion and returns
     * its unboxed state, or [CoroutineSingletons.COROUTINE_SUSPENDED] when it has not finished yet.
     */
    @JvmStatic
    fun <T> JobCoroutine<T>.startCoroutine(
        shouldThrow: Boolean,
        receiver: JobCoroutine<T>,
        block: suspend JobCoroutine<T>.() -> T
    ): Any? {
        val result: Any? = try {
            if (block !is BaseContinuationImpl) {
                CoroutineIntrinsics.startUndispatched(block, receiver, this)
            } else {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<JobCoroutine<T>, Continuation<T>, Any?>).invoke(receiver, this)
            }
        } catch (e: SuspendAbortException) {
            // An abort completes this coroutine with the wrapped cause and rethrows it. Any other
            // throwable becomes an exceptional result instead.
            val unwrapped = e.cause
            completeExceptionally(CompletedExceptionally(unwrapped, false))
            throw unwrapped
        } catch (t: Throwable) {
            CompletedExceptionally(t, false)
        }

        if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) {
            val state = makeCompletingOnce(result)
            // NO_VALUE means completion did not finish here, so the suspended marker is returned.
            if (state !== NO_VALUE) {
                // Runs before any result is returned or thrown.
                afterCompletion()
                if (state is CompletedExceptionally) {
                    if (!shouldThrow) {
                        val cause = state.cause
                        // A cancellation owned by this coroutine does not override the block's own result
                        if (cause is ChildCompletion && cause.owner === this) {
                            if (result is CompletedExceptionally) {
                                throw result.cause
                            }
                            return result
                        }
                    }
                    // When shouldThrow is true, an exceptional state is always rethrown.
                    throw state.cause
                }
                return toResult(state)
            }
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
