/*
 * Pairs a location method call with the result that must answer it.
 */
package app.audio

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal data class PendingLocationRequest(
    val call: MethodCall,
    val result: MethodChannel.Result
)
