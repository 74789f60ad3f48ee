package app.avatar

import android.os.SystemClock

/** Records each value together with the elapsed-realtime timestamp it arrived at. */
internal class TimestampCollector(private val target: ArrayList<Pair<Int, Long>>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // gaps stay comparable.
        target.add(value to SystemClock.elapsedRealtime())
    }
}

internal class BatchCollector<T>(private val target: ArrayList<T>) : (List<T>) -> Unit {
    override fun invoke(batch: List<T>) {
        target.addAll(batch)
    }
}
