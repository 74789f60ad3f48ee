package app.avatar

/** Failed outcome holding the [exception]. */
data class Failed(val exception: Exception) : MessageDeliveryException()
