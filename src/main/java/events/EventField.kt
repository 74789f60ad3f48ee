package events

/** A log event's key and value: the one pair type, [core.EventField]; [app.avatar.AvatarTracker.logEvent] takes an array of them. */
typealias EventField = core.EventField
