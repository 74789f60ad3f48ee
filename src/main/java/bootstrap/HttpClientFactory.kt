/*
 * Each invocation builds a new OkHttp client with a 15-second connect timeout, 10-second read and
 * write timeouts, and a 10-second ping interval.
 */
package bootstrap

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal object HttpClientFactory : () -> OkHttpClient {
  override fun invoke(): OkHttpClient {
    return OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .pingInterval(10, TimeUnit.SECONDS)
        .build()
  }
}
