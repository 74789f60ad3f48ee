/*
 * Passes every log exporter call to the delegate, and its explicit shutdown override also only
 * forwards.
 */
package app.avatar

import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.logs.export.LogRecordExporter

class ShutdownDelegatingExporter(
  val name: String,
  val delegate: LogRecordExporter
) : LogRecordExporter by delegate {
  override fun shutdown(): CompletableResultCode {
    return delegate.shutdown()
  }
}
