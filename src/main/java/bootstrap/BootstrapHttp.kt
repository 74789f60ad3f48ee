package bootstrap

import kotlinx.serialization.json.Json

/** The bootstrap call's shared HTTP client and lenient JSON reader. */
internal object BootstrapHttp {
    val client by lazy(HttpClientFactory)
    val json = Json(builderAction = JsonConfigurator)
}
