// Stand-in for a minified Facebook SDK object that app.bridge.RenderTask kind 20 calls (as a CrashGuard key only).
package eventfilter

object EventFilter
