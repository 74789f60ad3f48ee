package queue

import ai.vallavex.avatarkit.model.driveningress.v2.Message

/** Messages held back while the driving socket is not yet confirmed. */
class MessageQueue(initialCapacity: Int) {
    val items: MutableList<Message> = java.util.Collections.synchronizedList(ArrayList(initialCapacity))
}
