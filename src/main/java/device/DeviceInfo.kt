package device

import app.avatar.AttributeValue

/** Device and app attributes collected once by AvatarTracker.initialize and attached to every event. */
object DeviceInfo {
    @Volatile
    var attributes: LinkedHashMap<String, AttributeValue>? = null
}
