package logging

import kotlinx.serialization.Serializable

/** One SDK log line as written to the log files. */
@Serializable
data class LogRecord(val level: String, val ms: Long, val msg: String, val attrs: Map<String, String?>)
