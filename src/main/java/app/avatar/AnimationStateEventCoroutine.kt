/*
 * Reports an animation type, lowercased, through the holder's event sink when one is set.
 */
package app.avatar

internal fun sendAnimationState(
    host: ControllerHolder,
    value: AnimationType
) {
  host.eventSink?.success(
      mapOf(
          "type" to "onAnimationState",
          "value" to value.name.lowercase()
      )
  )
}
