package app.avatar

/** State of the driving-service connection, reported through ConversationController.onStateChanged. */
sealed class ConnectionState {
    object DISCONNECTED : ConnectionState()
    object CONNECTING : ConnectionState()
    object CONNECTED : ConnectionState()
}

typealias MessageDeliveryException = ConnectionState
