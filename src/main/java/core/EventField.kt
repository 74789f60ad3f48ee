package core

/** A key and its value, the pair that the reply maps are built from and that app.dispatch.DispatchTask kind 14 reads. */
data class EventField(val first: Any?, val second: Any?)
