/*
 * Computes a DeviceScore by running a CPU benchmark and a GPU capability probe at the same time on
 * Dispatchers.Default, then combining both results. The GPU side sets up a throwaway EGL display,
 * context and 1x1 pbuffer only so that GlCapabilities.query has a current context, and tears all
 * of it down in finally. Each task is an async child of the receiver scope, and the function
 * returns only after both awaits complete.
 */
package app.avatar

import gl.GlCapabilities
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.ParallelAwaitJob(): DeviceScore {
            val defaultDispatcher = Dispatchers.Default

            // The benchmark object is cast to a suspend lambda with receiver and invoked inside
            // the async block, so it runs with this child coroutine as its scope.
            val cpuDeferred = async(defaultDispatcher) {
                (CpuScoreBenchmark(2, null) as suspend CoroutineScope.() -> Int)()
            }

            val gpuDeferred = async(defaultDispatcher) {
                var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
                var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
                var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE
                // Stays 0 if any EGL step fails or a check short-circuits, so an unusable GPU
                // yields 0 rather than an exception.
                var capabilities = 0
                try {
                    eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
                    if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
                        val version = IntArray(2)
                        // Writes the major version to index 0 and the minor version to index 1;
                        // neither value is read afterwards.
                        if (EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
                            val configAttribs = intArrayOf(
                                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                                EGL14.EGL_NONE
                            )
                            val configs = arrayOfNulls<EGLConfig>(1)
                            val numConfigs = IntArray(1)
                            // Asks for at most one config that can render with the ES2 bit and
                            // supports pbuffers. The return value is ignored, and numConfigs[0] ==
                            // 0 serves as the no-match check.
                            EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, 1, numConfigs, 0)
                            if (numConfigs[0] != 0) {
                                val contextAttribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE)
                                // Requests client version 3. A failed creation returns
                                // EGL_NO_CONTEXT, which leaves capabilities at 0.
                                eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0)
                                if (eglContext != EGL14.EGL_NO_CONTEXT) {
                                    val surfaceAttribs = intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE)
                                    eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, configs[0], surfaceAttribs, 0)
                                    EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
                                    capabilities = GlCapabilities.query() // needs the 1x1 pbuffer context to be current
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // GL setup failed; the result stays at what was reached so far
                } finally {
                    // Unbinds the context before destroying anything and destroys only the handles
                    // that were actually created. eglTerminate runs whenever a display was
                    // obtained, even if eglInitialize failed.
                    if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
                        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
                        if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface)
                        if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext)
                        EGL14.eglTerminate(eglDisplay)
                    }
                }
                capabilities
            }

            val cpuScore = cpuDeferred.await()
            val gpuCapabilities = gpuDeferred.await()

            val score = DeviceScore(cpuScore, gpuCapabilities)
            return score
        }
