package app.avatar

import java.net.URI

/**
 * The one place the system property `avatarkit.endpoint` is read: when set (e.g.
 * `http://127.0.0.1:8080`) it replaces scheme and authority of every URL the SDK sends to.
 */
fun endpoint(url: String): String {
    val base = System.getProperty("avatarkit.endpoint")?.trimEnd('/') ?: return url
    val u = URI(url)
    return base + (u.rawPath ?: "") + (u.rawQuery?.let { "?$it" } ?: "")
}
