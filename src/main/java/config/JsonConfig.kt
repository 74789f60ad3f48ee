package config

import kotlinx.serialization.json.Json

/** The JSON reader of cached avatar metadata: fields added by newer SDK versions are skipped. */
object JsonConfig {
    val json = Json { ignoreUnknownKeys = true }
}
