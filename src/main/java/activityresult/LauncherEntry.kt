package activityresult

import contract.ResultContract

/**
 * Holds a result callback together with its contract.
 */
class LauncherEntry(
    val contract: ResultContract,
    val callback: AudioCodec
)
