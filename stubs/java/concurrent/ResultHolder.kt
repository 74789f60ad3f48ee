// Stand-in for a minified library class (kotlinx-coroutines / stdlib internals, androidx insets) that app/platform/PlatformUtils.kt calls; called members only.
package concurrent

import java.util.concurrent.CountDownLatch

class ResultHolder {
    private val latch = CountDownLatch(1)

    fun open() = latch.countDown()

    fun await() = latch.await()
}
