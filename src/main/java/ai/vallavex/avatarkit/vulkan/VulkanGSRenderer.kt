/*
 * Renders 3D Gaussian splats through a native Vulkan backend into an Android Surface. initialize
 * builds its parts in a fixed order: Vulkan instance, swapchain with its device, shaders, an
 * offscreen pipeline sized by renderScale, a blit pipeline onto the swapchain, a uniform buffer
 * and descriptor sets. If any step fails, it tears everything down through cleanup. renderFrame
 * uploads the matrices computed by updateCamera, draws the current splat buffer offscreen and
 * blits the result to the swapchain using the viewport offset and scale. renderLock keeps frames
 * apart from cleanup and from rebuilds caused by quality changes, and the volatile ready flag lets
 * frames return early while the renderer is being torn down or resized.
 */
package ai.vallavex.avatarkit.vulkan

import android.content.Context
import android.view.Surface
import app.avatar.AvatarSDK
import app.avatar.AvatarTracker
import app.avatar.RenderQuality
import app.avatar.Transform
import render.Camera
import shader.ShaderProgram
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.tan

/**
 * Vulkan 3DGS渲染器
 * 管理完整的渲染上下文、资源和执行渲染循环
 *
 * @param context Android应用上下文，用于访问资源
 */
internal class VulkanGSRenderer(private val context: Context) {
    /**
     * Owns the native Vulkan context; its handle goes to every native frame call, and the GPU
     * timing methods treat a handle of 0 as no context.
     */
    private val core = VulkanCore()
    /**
     * Swapchain, shader manager and pipeline stay null until initialize creates them, and cleanup
     * sets them back to null; onSurfaceChanged returns false while any of them is null.
     */
    private var swapchain: VulkanSwapchain? = null
    private var shaderManager: VulkanShaderManager? = null
    private var pipeline: VulkanPipeline? = null
    /**
     * Exposed outside the class; renderFrame looks up both the splat buffer and the "mvp_uniform"
     * buffer here by name.
     */
    var bufferManager: VulkanBufferManager? = null

    /**
     * initialized means the whole chain was built; ready also gates rendering, and it is false
     * during cleanup and while onSurfaceChanged rebuilds.
     */
    @Volatile
    var initialized: Boolean = false
    @Volatile
    private var ready: Boolean = false
    private var surface: Surface? = null
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    /**
     * renderFrame draws nothing while splatCount is 0 or currentBufferName is null, and cleanup
     * resets both; the count is passed to the draw together with the named buffer, so the two must
     * describe the same data.
     */
    var splatCount = 0
    var currentBufferName: String? = null
    /**
     * Cleared at the start of cleanup, before the lock is taken.
     */
    var pendingTransform: FloatArray? = null
    /**
     * Kept after initialize so onSurfaceChanged can pass the same blit program to the pipeline
     * rebuild.
     */
    private var blitShader: ShaderProgram? = null
    @Volatile
    private var quality: RenderQuality = runCatching {
        AvatarSDK.config.renderQuality
    }.getOrElse { RenderQuality.ULTRA }
    @Volatile
    private var qualityFactor: Float = quality.qualityFactor
    @Volatile
    private var renderScale: Float = quality.renderScale
    @Volatile
    var lastError: String? = null
    /**
     * Held by cleanup and by each frame. renderFrame only ever tries the lock, so a frame is
     * skipped rather than blocked while cleanup or a rebuild runs.
     */
    val renderLock = ReentrantLock()

    // Camera parameters

    var camera = Camera.DEFAULT
    /**
     * Column-major 4x4 matrices with the translation in indices 12 to 14. updateCamera fills them
     * in place, and uploadUniforms passes them to the uniform buffer.
     */
    val viewMatrix = FloatArray(16)
    val projectionMatrix = FloatArray(16)
    /**
     * The offset and scale are passed to the blit on each frame and place the offscreen image on
     * the swapchain.
     */
    var viewport = Transform.IDENTITY

    /**
     * Surface size times renderScale, truncated and clamped to at least 1. A 1080-wide surface at
     * scale 0.5 gives 540, and a width of 0 before initialize gives 1, so the offscreen size is
     * never zero.
     */
    fun getRenderWidth(): Int {
        val scaled = (surfaceWidth * renderScale).toInt()
        return if (scaled <= 0) 1 else scaled
    }

    fun getRenderHeight(): Int {
        val scaled = (surfaceHeight * renderScale).toInt()
        return if (scaled <= 0) 1 else scaled
    }

    /**
     * GPU time of the last frame as reported by native timing, or 0 when no native context exists.
     */
    fun getLastGpuRenderMs(): Float {
        val handle = core.handle
        if (handle == 0L) {
            return 0f
        }
        return nativeGetLastGpuRenderMs(handle)
    }

    /**
     * Does nothing when no native context exists.
     */
    fun setGpuTimingEnabled(enabled: Boolean) {
        val handle = core.handle
        if (handle == 0L) {
            return
        }
        nativeSetGpuTimingEnabled(handle, enabled)
    }

    /**
     * 初始化渲染器
     *
     * @param surface Android Surface对象
     * @param width Surface宽度
     * @param height Surface高度
     * @return 初始化是否成功
     */
    fun initialize(surface: Surface, width: Int, height: Int): Boolean {
        AvatarTracker.info(TAG, "🔄 Starting Renderer initialization, Surface: ${width}x${height}, isInitialized: $initialized")

        // A second call keeps the existing chain and ignores the new surface and size; resizing
        // goes through onSurfaceChanged.
        if (initialized) {
            AvatarTracker.warn(TAG, "VulkanGSRenderer already initialized")
            return true // Warning but not an error
        }

        if (!surface.isValid) {
            lastError = "surface_invalid"
            AvatarTracker.error(TAG, "Surface is not valid!")
            return false
        }

        AvatarTracker.info(TAG, "🔄 Initializing Vulkan 3DGS Renderer...")

        try {

            // 1. Initialize Vulkan instance
            if (!core.initialize()) {
                lastError = "vulkan_instance"
                AvatarTracker.error(TAG, "Failed to initialize Vulkan instance")
                return false
            }
            AvatarTracker.debug(TAG, "✅ Vulkan instance created")

            // 2. Create swapchain and surface (JNI call completes surface creation internally)
            swapchain = VulkanSwapchain(core)
            if (!swapchain!!.create(surface, width, height)) {
                lastError = "swapchain"
                AvatarTracker.error(TAG, "Failed to create swapchain")
                cleanup()
                return false
            }
            // Dimensions are stored only after the swapchain succeeds, because getRenderWidth and
            // getRenderHeight read them below to size the offscreen target.
            this.surface = surface
            surfaceWidth = width
            surfaceHeight = height
            AvatarTracker.debug(TAG, "✅ Swapchain and surface created")

            // At this point, check that the physical device was selected and the logical device created
            if (!core.isDeviceSelected()) {
                lastError = "physical_device"
                AvatarTracker.error(TAG, "Physical device selection failed in nativeCreateSurface")
                cleanup()
                return false
            }
            AvatarTracker.debug(TAG, "✅ Physical device selected (automatically)")

            if (!core.isLogicalDeviceCreated()) {
                lastError = "logical_device"
                AvatarTracker.error(TAG, "Logical device creation failed in nativeCreateSurface")
                cleanup()
                return false
            }
            AvatarTracker.debug(TAG, "✅ Logical device created (automatically in nativeCreateSurface)")

            // 3. Sync initialization state (JNI creation done, need to sync state to Java side)
            core.syncState()
            AvatarTracker.debug(TAG, "✅ VulkanCore initialization state synchronized")

            // 5. Load shaders
            shaderManager = VulkanShaderManager(context, core)
            val shaderProgram = shaderManager!!.loadGaussianSplatProgram()
            if (shaderProgram == null) {
                lastError = "shader_3dgs"
                AvatarTracker.error(TAG, "Failed to load 3DGS shader program")
                cleanup()
                return false
            }
            AvatarTracker.debug(TAG, "✅ Shaders loaded")

            // 6. Create pipeline (uses loaded shaders)
            pipeline = VulkanPipeline(core, swapchain!!)
            // The offscreen target uses the scaled render size, not the surface size; the blit
            // pipeline created next draws it onto the full-size swapchain framebuffers.
            if (!pipeline!!.createOffscreenResources(getRenderWidth(), getRenderHeight())) {
                lastError = "offscreen_resources"
                AvatarTracker.error(TAG, "Failed to create offscreen resources")
                cleanup()
                return false
            }
            AvatarTracker.debug(TAG, "✅ Offscreen resources created (RGBA16F) ${getRenderWidth()}x${getRenderHeight()} @ scale=$renderScale")

            if (!VulkanPipeline.createOffscreenPipeline(pipeline!!, shaderProgram, getRenderWidth(), getRenderHeight())) {
                lastError = "pipeline_3dgs"
                AvatarTracker.error(TAG, "Failed to create graphics pipeline")
                cleanup()
                return false
            }
            AvatarTracker.debug(TAG, "✅ Graphics pipeline created (offscreen)")

            blitShader = shaderManager!!.loadBlitProgram()
            if (blitShader == null) {
                lastError = "shader_blit"
                AvatarTracker.error(TAG, "Failed to load blit shader program")
                cleanup()
                return false
            }
            if (!pipeline!!.createBlitPipeline(blitShader!!)) {
                lastError = "pipeline_blit"
                AvatarTracker.error(TAG, "Failed to create blit pipeline")
                cleanup()
                return false
            }
            AvatarTracker.debug(TAG, "✅ Blit pipeline created")

            if (!pipeline!!.createBlitFramebuffers()) {
                lastError = "swapchain_framebuffers"
                AvatarTracker.error(TAG, "Failed to recreate swapchain framebuffers for blit")
                cleanup()
                return false
            }
            AvatarTracker.debug(TAG, "✅ Swapchain framebuffers recreated for blit render pass")

            // 7. Initialize buffer manager
            val manager = VulkanBufferManager(core)
            bufferManager = manager
            val bufferManagerReady = if (!core.initialized) {
                AvatarTracker.error("VulkanBufferManager", "VulkanCore not initialized")
                false
            } else {
                AvatarTracker.info("VulkanBufferManager", "🔄 Initializing Vulkan buffer manager...")
                try {
                    if (manager.createUniformBuffer()) {
                        manager.initialized = true
                        true
                    } else {
                        AvatarTracker.error("VulkanBufferManager", "Failed to create uniform buffer")
                        false
                    }
                } catch (e: Exception) {
                    AvatarTracker.error("VulkanBufferManager", "Exception initializing buffer manager", e)
                    false
                }
            }
            if (!bufferManagerReady) {
                lastError = "buffer_manager"
                AvatarTracker.error(TAG, "Failed to initialize buffer manager")
                cleanup()
                return false
            }
            AvatarTracker.debug(TAG, "✅ Buffer manager initialized")

            // 8. Create descriptor sets (bind uniform buffer)
            AvatarTracker.debug(TAG, "Creating descriptor sets...")
            // The uniform buffer is looked up by the name "mvp_uniform", which renderFrame also
            // uses; a 0 handle means it was not created.
            val uniformBufferHandle = bufferManager!!.getBufferHandle("mvp_uniform")
            if (uniformBufferHandle == 0L) {
                lastError = "uniform_buffer"
                AvatarTracker.error(TAG, "Failed to get uniform buffer handle")
                cleanup()
                return false
            }

            if (!pipeline!!.createDescriptorSets(uniformBufferHandle)) {
                lastError = "descriptor_sets"
                AvatarTracker.error(TAG, "Failed to create descriptor sets")
                cleanup()
                return false
            }
            AvatarTracker.debug(TAG, "✅ Descriptor sets created")

            // Initialize camera
            updateCamera()

            // ready is set last, so renderFrame draws nothing until every step above has
            // succeeded.
            initialized = true
            ready = true
            lastError = null
            AvatarTracker.info(TAG, "Device: ${core.getDeviceInfo()}")
            return true

        } catch (e: Exception) {
            // Any exception from any step is reported with the generic "exception" tag and
            // triggers the same full cleanup.
            lastError = "exception"
            AvatarTracker.error(TAG, "Exception initializing VulkanGSRenderer", e)
            cleanup()
            return false
        }
    }

    /**
     * 清理渲染器资源
     */
    fun cleanup() {
        AvatarTracker.info(TAG, "🔄 Cleaning up Vulkan renderer resources...")
        // ready drops before cleanup waits for the lock. A frame that has not yet taken the lock
        // sees false in its second check and returns, while a frame already drawing finishes
        // before the release starts.
        ready = false
        pendingTransform = null
        renderLock.withLock {
            // Resources are released in order from buffers and pipeline through shaders and
            // swapchain to the core, so everything created on the device goes before
            // core.cleanup().
            bufferManager?.releaseBuffers()
            bufferManager = null
            splatCount = 0
            currentBufferName = null
            pipeline?.cleanup()
            pipeline = null
            shaderManager?.cleanup()
            shaderManager = null
            swapchain?.cleanup()
            swapchain = null
            core.cleanup()
            initialized = false
        }
        AvatarTracker.info(TAG, "✅ Vulkan renderer cleanup completed")
    }

    /**
     * Finalize
     */
    protected fun finalize() {
        // Runs on the finalizer thread, only while initialized is still true, and takes renderLock
        // like any other cleanup call.
        if (initialized) {
            AvatarTracker.warn(TAG, "⚠️ VulkanGSRenderer was not properly cleaned up, auto-cleaning...")
            cleanup()
        }
    }

    /**
     * 处理Surface尺寸变化
     *
     * @param width 新的Surface宽度
     * @param height 新的Surface高度
     * @param force 是否强制重建（即使尺寸相同）
     * @return 处理是否成功
     */
    fun onSurfaceChanged(width: Int, height: Int, force: Boolean): Boolean {
        if (!initialized) {
            AvatarTracker.error(TAG, "Renderer not initialized")
            return false
        }

        // Only recreate if size actually changed or force is true
        if (!force && width == surfaceWidth && height == surfaceHeight) {
            return true
        }

        AvatarTracker.info(TAG, "🔄 Surface changed from ${surfaceWidth}x${surfaceHeight} to ${width}x${height}")

        val swapchain = swapchain ?: return false
        val shaderManager = shaderManager ?: return false
        val pipeline = pipeline ?: return false
        // ready is false for the whole rebuild. It stays false if any step fails or throws, so
        // renderFrame skips frames until a later call succeeds.
        ready = false

        try {
            // 1. Recreate swapchain
            if (!swapchain.recreate(width, height)) {
                AvatarTracker.error(TAG, "Failed to recreate swapchain")
                return false
            }

            // 2. Load shaders
            val shaderProgram = shaderManager.loadGaussianSplatProgram()
            if (shaderProgram == null) {
                AvatarTracker.error(TAG, "Failed to load 3DGS shader program during rebuild")
                return false
            }

            // 3. Update surface dimensions
            surfaceWidth = width
            surfaceHeight = height

            // 4. Recreate pipeline
            if (!pipeline.recreateGraphicsPipeline(shaderProgram, blitShader, getRenderWidth(), getRenderHeight())) {
                AvatarTracker.error(TAG, "Failed to recreate pipeline")
                return false
            }

            // 5. Update camera projection matrix for new aspect ratio
            updateCamera()

            ready = true

            AvatarTracker.info(TAG, "✅ Surface change handled successfully")
            return true

        } catch (e: Exception) {
            AvatarTracker.error(TAG, "Exception handling surface change", e)
            ready = false
            return false
        }
    }

    /**
     * 执行一帧渲染
     */
    fun renderFrame() {
        // A cheap early exit taken without the lock; the same conditions are checked again once
        // the lock is held.
        if (!ready || splatCount == 0) return

        // Check for quality changes (hot-update)
        runCatching { AvatarSDK.config.renderQuality }.getOrNull()?.let { next ->
            if (next != quality) {
                // Only a renderScale change needs a rebuild. A new qualityFactor alone is
                // committed directly and reaches the GPU through uploadUniforms on this same
                // frame.
                val scaleChanged = next.renderScale != quality.renderScale

                // If scale changed, apply it immediately via onSurfaceChanged(force=true)
                val rebuild = scaleChanged && initialized
                // tryLock keeps the render thread from blocking. When another thread holds the
                // lock, the new quality is not committed, so a later frame retries the rebuild.
                // The lock is released before the frame below takes it again.
                if (!rebuild || renderLock.tryLock()) {
                    try {
                        quality = next
                        qualityFactor = next.qualityFactor
                        renderScale = next.renderScale
                        if (rebuild) {
                            // Passes the same width and height with force=true, so only the
                            // offscreen size changes: a 1080x1920 surface going from scale 1.0 to
                            // 0.5 is rebuilt at 540x960.
                            onSurfaceChanged(surfaceWidth, surfaceHeight, true)
                        }
                    } finally {
                        if (rebuild) renderLock.unlock()
                    }
                }
            }
        }

        // Skips this frame rather than waiting if cleanup or a rebuild holds the lock.
        if (!renderLock.tryLock()) {
            return
        }

        try {
            // Checked again under the lock because cleanup may have cleared these between the
            // first check and taking the lock.
            if (!ready || bufferManager == null || pipeline == null || currentBufferName == null) return

            // 1. 更新uniform（MVP矩阵）- 每帧更新（相机可能移动）
            uploadUniforms()

            // 3. 开始渲染帧
            val frameHandle = nativeBeginFrame(core.handle)
            if (frameHandle == 0L) {
                AvatarTracker.error(TAG, "Failed to begin frame")
                return
            }

            // 5. 录制绘制命令
            if (!nativeDrawSplats(
                    core.handle,
                    frameHandle,
                    pipeline!!.graphicsPipeline,
                    bufferManager!!.getBufferHandle(currentBufferName!!),
                    bufferManager!!.getBufferHandle("mvp_uniform"),
                    splatCount,
                    pipeline!!.offscreenRenderPass
                )
            ) {
                AvatarTracker.error(TAG, "Failed to draw splats, aborting frame")
                nativeAbortFrame(core.handle, frameHandle)
                return
            }

            if (!nativeBlitToSwapchain(
                    core.handle,
                    frameHandle,
                    viewport.offsetX,
                    viewport.offsetY,
                    viewport.scale
                )
            ) {
                AvatarTracker.error(TAG, "Failed to blit to swapchain, aborting frame")
                nativeAbortFrame(core.handle, frameHandle)
                return
            }

            // 6. 提交并呈现
            if (!nativeEndFrame(core.handle, frameHandle)) {
                AvatarTracker.error(TAG, "Failed to end frame")
            }

        } catch (e: Exception) {
            AvatarTracker.error(TAG, "Exception rendering frame", e)
        } finally {
            renderLock.unlock()
        }
    }

    /**
     * 上传uniform到GPU
     */
    fun uploadUniforms() {
        // The resolution passed is the scaled render size, not the surface size, matching the
        // offscreen target the splats are drawn into.
        bufferManager?.updateUniformBuffer(
            viewMatrix,
            projectionMatrix,
            floatArrayOf(getRenderWidth().toFloat(), getRenderHeight().toFloat()),
            qualityFactor
        )

    }

    /**
     * 更新相机参数
     */
    fun updateCamera() {
        // 计算宽高比
        val aspect = (surfaceWidth * 1.0f) / surfaceHeight

        // 设置参数
        val newCamera = camera.copy(aspect = aspect)
        // The aspect ratio comes from the full surface size, which matches the scaled render size
        // up to rounding; both callers set surfaceWidth and surfaceHeight before calling here.
        camera = newCamera

        // 计算透视投影矩阵
        val fov = newCamera.fov
        // fov is in degrees and vertical, with f = 1 / tan(fov/2). For example, fov 90 gives f =
        // 1, and with a 1080x1920 surface (aspect 0.5625) index 0 becomes about 1.778.
        val f = 1.0f / tan(fov * Math.PI.toFloat() / 180.0f / 2.0f)

        // Vulkan深度范围是0到1
        projectionMatrix[0] = f / newCamera.aspect
        projectionMatrix[1] = 0f
        projectionMatrix[2] = 0f
        projectionMatrix[3] = 0f
        projectionMatrix[4] = 0f
        projectionMatrix[5] = f
        projectionMatrix[6] = 0f
        projectionMatrix[7] = 0f
        projectionMatrix[8] = 0f
        projectionMatrix[9] = 0f
        // Indices 10, 11 and 14 are fixed constants. Index 11 = -1 makes clip w equal to minus the
        // view-space z, so visible points lie along negative z.
        projectionMatrix[10] = -1.0001f
        projectionMatrix[11] = -1f
        projectionMatrix[12] = 0f
        projectionMatrix[13] = 0f
        projectionMatrix[14] = -0.010001f
        projectionMatrix[15] = 0f

        // Calculate view matrix
        val position = camera.position
        val target = camera.target
        val up = camera.up

        require(viewMatrix.size == 16) { "viewMatrix must be a FloatArray of size 16" }
        require(position.size == 3 && target.size == 3 && up.size == 3) {
            "position, target, and up must be FloatArray of size 3"
        }

        // Compute forward vector: from camera to target
        val forwardX = target[0] - position[0]
        val forwardY = target[1] - position[1]
        val forwardZ = target[2] - position[2]
        val len = kotlin.math.sqrt(forwardX * forwardX + forwardY * forwardY + forwardZ * forwardZ)
        // When target equals position the length is 0 and inv stays 1, leaving a zero forward
        // vector instead of dividing by zero; rinv guards right the same way when forward is
        // parallel to up.
        val inv = if (len > 0f) 1.0f / len else 1.0f
        val f0 = forwardX * inv
        val f1 = forwardY * inv
        val f2 = forwardZ * inv

        // Compute right vector: right = cross(forward, up)
        val r0 = f1 * up[2] - up[1] * f2
        val r1 = f2 * up[0] - up[2] * f0
        val r2 = f0 * up[1] - f1 * up[0]
        val rlen = kotlin.math.sqrt(r0 * r0 + r1 * r1 + r2 * r2)
        val rinv = if (rlen > 0f) 1.0f / rlen else 1.0f
        val rx = r0 * rinv
        val ry = r1 * rinv
        val rz = r2 * rinv

        // Compute up2 vector: up2 = cross(right, forward)
        val upx2 = ry * f2 - rz * f1
        val upy2 = rz * f0 - f2 * rx
        val upz2 = f1 * rx - ry * f0

        // Build view matrix
        viewMatrix[0] = rx
        viewMatrix[1] = upx2
        viewMatrix[2] = -f0
        viewMatrix[3] = 0f

        viewMatrix[4] = ry
        viewMatrix[5] = upy2
        viewMatrix[6] = -f1
        viewMatrix[7] = 0f

        viewMatrix[8] = rz
        viewMatrix[9] = upz2
        viewMatrix[10] = -f2
        viewMatrix[11] = 0f

        viewMatrix[12] = -(rx * position[0] + ry * position[1] + rz * position[2])
        viewMatrix[13] = -(upx2 * position[0] + upy2 * position[1] + upz2 * position[2])
        // The sign is positive because the third row is -forward; each translation entry is the
        // negated dot product of its row with position.
        viewMatrix[14] = f0 * position[0] + f1 * position[1] + f2 * position[2]
        viewMatrix[15] = 1f
    }

    /**
     * Native frame calls take core.handle; frameHandle is the value returned by nativeBeginFrame,
     * and renderFrame either ends or aborts it after a successful begin.
     */
    private external fun nativeBeginFrame(handle: Long): Long
    private external fun nativeEndFrame(handle: Long, frameHandle: Long): Boolean
    private external fun nativeAbortFrame(handle: Long, frameHandle: Long)
    private external fun nativeDrawSplats(
        handle: Long,
        frameHandle: Long,
        pipeline: Long,
        splatBuffer: Long,
        uniformBuffer: Long,
        splatCount: Int,
        renderPass: Long
    ): Boolean

    private external fun nativeBlitToSwapchain(
        handle: Long,
        frameHandle: Long,
        viewportOffsetX: Float,
        viewportOffsetY: Float,
        viewportScale: Float
    ): Boolean

    private external fun nativeGetLastGpuRenderMs(handle: Long): Float

    private external fun nativeSetGpuTimingEnabled(handle: Long, enabled: Boolean)

    companion object {
        private const val TAG = "VulkanGSRenderer"
        const val loadFlag = 0

        init {
            try {
                // Loads the native library behind the external functions when the companion object
                // is first initialized; a link error is caught and not rethrown.
                System.loadLibrary("androidsdk")
            } catch (e: UnsatisfiedLinkError) {
            }
        }

        private fun finiteOr(value: Float, default: Float): Float {
            return if (value.isFinite()) value else default
        }
    }
}
