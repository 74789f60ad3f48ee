/*
 * Switches to the Main dispatcher and runs the block there with the receiver.
 */
package avatar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun Buffer2.scopeLauncher(
    block: (Buffer2) -> Unit
) = withContext(Dispatchers.Main) {
    block(this@scopeLauncher)
}
