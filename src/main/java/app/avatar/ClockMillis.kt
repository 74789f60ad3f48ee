/*
 * Supplies the current wall-clock time in milliseconds as a zero-argument function object.
 */
package app.avatar

object ClockMillis : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
