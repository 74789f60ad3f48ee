package app.session

/** Id of the current driving connection, attached to every event and trace; empty while none is open. */
object ConnectionInfo {
    @Volatile
    var connectionId: String = ""
}
