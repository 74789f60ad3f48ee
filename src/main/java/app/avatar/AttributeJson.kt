package app.avatar

import org.json.JSONObject

/** Build an attribute JSONObject whose value is an int64 written as a decimal string under "intValue". */
internal fun intAttribute(key: String, value: Long) =
    JSONObject()
        .put("key", key)
        .put("value", JSONObject().put("intValue", value.toString()))

/** Build an attribute JSONObject whose value is a string under "stringValue". */
internal fun stringAttribute(key: String, value: String) =
    JSONObject()
        .put("key", key)
        .put("value", JSONObject().put("stringValue", value))
