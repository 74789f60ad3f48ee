package events

/** A log event's key and value, as [app.avatar.AvatarTracker.logEvent] takes them. */
typealias EventField = Pair<String, String?>
