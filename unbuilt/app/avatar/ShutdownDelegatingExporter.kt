package app.avatar

import io.opentelemetry.sdk.common.CompletableResultCode

class ShutdownDelegatingExporter(
  private val name: String,
  private val delegate: q7.a_2
) : J7.e_2 {
  /**
   * Only shutdown is forwarded to the delegate here.
   */
  override fun shutdown(): CompletableResultCode {
    return delegate.shutdown()
  }
}
