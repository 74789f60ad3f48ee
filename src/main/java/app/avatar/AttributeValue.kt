package app.avatar

/** A typed attribute value of an event or metric. */
sealed class AttributeValue

typealias EventField = Pair<String, AttributeValue>
