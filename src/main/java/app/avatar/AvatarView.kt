/*
 * Drives a Vulkan renderer from the callbacks of a non-opaque TextureView that sits above a
 * center-cropped ImageView. When a surface arrives, its buffer may be capped in height, wrapped in
 * a Surface, and passed to a renderer that is created once and initialized on each new surface.
 * Success sets `initialized`; failure is logged and handed to the controller on the main looper,
 * or kept in `lastError`. On attach the view finds a LifecycleOwner and observes it: pause and
 * resume toggle `activityPaused`, and destroy calls `dispose`, which undoes the WeakRegistry entry
 * that `init` adds.
 */
package app.avatar

import app.bridge.RenderTask
import ai.vallavex.avatarkit.vulkan.VulkanGSRenderer
import android.content.Context
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import util.errors.errorCodeOf

/**
 * The view is built only from code, since the FrameLayout constructor receives null attributes and
 * style 0.
 */
class AvatarView(context: Context) : FrameLayout(context, null, 0), TextureView.SurfaceTextureListener,
    DefaultLifecycleObserver {
    /**
     * Null until the first surface arrives. Every use goes through `?.`, so calls made before then
     * do nothing.
     */
    internal var renderer: VulkanGSRenderer? = null
    /**
     * Assigned in `init`. `updateRenderSize` reads its SurfaceTexture, which is null before the
     * texture is available.
     */
    internal lateinit var textureView: TextureView
    /**
     * Owned by this view. It is released and cleared in `onSurfaceTextureDestroyed`.
     */
    private var surface: Surface? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    internal val renderTimeoutMs = 1000L
    internal val minSurfaceSize = 64
    internal val maxSurfaceSize = 128
    /**
     * Stores flat x,y,z triplets in the renderer, which are the same array that `boundingRect`
     * projects. The call is dropped when no renderer exists yet.
     */
    internal fun setIdlePositions(positions: FloatArray) {
        renderer?.pendingTransform = positions
    }

    /**
     * Size of the capped buffer in pixels, which is 0 until the first surface. `boundingRect` maps
     * NDC to these dimensions, not to the view's own size.
     */
    internal var renderWidth = 0
    internal var renderHeight = 0
    /**
     * If no renderer exists yet, the value is pushed later when `onSurfaceTextureAvailable`
     * creates one and calls `updateCombinedTransform`.
     */
    var avatarTransform: Transform = Transform.IDENTITY
        set(value) {
            field = value
            updateCombinedTransform()
        }
    private var baseTransform: Transform = Transform.IDENTITY

    internal var controller: ConversationController? = null
        internal set
    private var pausedByUser = false
    private var activityPaused = false
    /**
     * Set on a detach that happens before disposal. The next attach clears it and logs a reattach
     * event.
     */
    private var detachedFromWindow = false
    /**
     * Makes `dispose` run once, and stops later detaches from being reported.
     */
    private var disposed = false
    private val viewState = AvatarViewState()
    internal val renderState = ArrayDeque<Long>(0)
    var onFirstRendering: (() -> Unit)? = null
    /**
     * True only after `renderer.initialize` succeeds. It is cleared on stale re-init, on surface
     * destroy and in `dispose`.
     */
    internal var initialized = false
    @Volatile
    var presentationFps: Float = 0f
        internal set
    @Volatile
    internal var packedRenderSize = 0L

    /**
     * Gives, in render-buffer pixels, the box around those idle points that project on screen. It
     * returns null before the first initialization, with no renderer or positions, or when no
     * point lands on screen.
     */
    val boundingRect: RectF?
        get() {
            if (!initialized) {
                AvatarTracker.warn(
                    "View",
                    "getBoundingRect() called before first frame rendered, returning null"
                )
                return null
            }
            val r = renderer ?: return null
            val positions = r.pendingTransform ?: return null
            // Integer division drops a trailing partial triplet, so fewer than 3 floats gives 0
            // points.
            val numPoints = positions.size / 3
            if (numPoints == 0) return null
            val w = renderWidth
            val h = renderHeight
            // Project the idle positions to NDC and take the bounds of the points
            // that land on screen.
            var minX = Float.MAX_VALUE
            var minY = Float.MAX_VALUE
            var maxX = -Float.MAX_VALUE
            var maxY = -Float.MAX_VALUE
            // Inline MVP multiply - equivalent to Matrix.multiplyMM(mvp, 0, projection, 0, view, 0)
            val m = r.viewMatrix
            val p = r.projectionMatrix
            val mvp = FloatArray(16)
            // Matrices are column-major, with element (row, col) at col*4+row, so this builds
            // projection × view.
            for (col in 0..3) for (row in 0..3) {
                mvp[col * 4 + row] =
                    p[row] * m[col * 4 + 0] +
                            p[row + 4] * m[col * 4 + 1] +
                            p[row + 8] * m[col * 4 + 2] +
                            p[row + 12] * m[col * 4 + 3]
            }
            for (i in 0 until numPoints) {
                val x = positions[i * 3]
                val y = positions[i * 3 + 1]
                val z = positions[i * 3 + 2]
                // These are clip coordinates; z is only an input, because the result is a 2D box.
                val rx = mvp[0] * x + mvp[4] * y + mvp[8] * z + mvp[12]
                val ry = mvp[1] * x + mvp[5] * y + mvp[9] * z + mvp[13]
                val rw = mvp[3] * x + mvp[7] * y + mvp[11] * z + mvp[15]
                // A w of zero or below would divide by zero or flip the signs of the NDC values.
                if (rw <= 0f) continue // behind camera
                val ndcX = rx / rw
                val ndcY = ry / rw
                // A point just outside the range is dropped whole rather than clamped.
                if (ndcX < -1f || ndcX > 1f || ndcY < -1f || ndcY > 1f) continue // off-screen
                if (ndcX < minX) minX = ndcX
                if (ndcY < minY) minY = ndcY
                if (ndcX > maxX) maxX = ndcX
                if (ndcY > maxY) maxY = ndcY
            }
            // minX still at its start value means no point survived the filters.
            if (minX == Float.MAX_VALUE) return null
            // Apply the renderer's viewport scale and offset.
            val vp = r.viewport
            // The combined viewport acts in NDC units; for example, ndc 0.5 with scale 0.8 and
            // offset 0.1 gives 0.5.
            val adjMinX = minX * vp.scale + vp.offsetX
            val adjMaxX = maxX * vp.scale + vp.offsetX
            val adjMinY = minY * vp.scale + vp.offsetY
            val adjMaxY = maxY * vp.scale + vp.offsetY
            // Keep the returned rect inside the screen.
            val cMinX = adjMinX.coerceAtLeast(-1f)
            val cMaxX = adjMaxX.coerceAtMost(1f)
            val cMinY = adjMinY.coerceAtLeast(-1f)
            val cMaxY = adjMaxY.coerceAtMost(1f)
            // Maps NDC -1..1 to 0..w, and flips y because NDC +1 is the top. With w=1080 and
            // cMinX=-0.5, left is 270; with h=1920 and cMaxY=0.5, top is 480.
            val left = (cMinX + 1f) / 2f * w
            val right = (cMaxX + 1f) / 2f * w
            val top = (1f - cMaxY) / 2f * h
            val bottom = (1f - cMinY) / 2f * h
            return RectF(left, top, right, bottom)
        }

    /**
     * Reports 0 when there is no renderer.
     */
    internal val lastGpuRenderMs: Float
        get() = renderer?.getLastGpuRenderMs() ?: 0f

    val renderSize: Size
        get() = Size(renderWidth, renderHeight)

    /** Set once the player has scheduled [reveal] after the first frame. */
    internal var revealScheduled = false
    /**
     * Shares the 1000 ms value of `renderTimeoutMs`.
     */
    internal val revealDelayMs: Long get() = renderTimeoutMs

    /** The blank-canvas check after the first frames (RenderTask kind 26). */
    internal fun reveal() {
        // Queued on the view's UI thread, so it runs after the current frame work rather than
        // inline.
        post(RenderTask(this, 26))
    }

    internal fun logRenderingState() {
        val enabled = isRenderingEnabled()
        AvatarTracker.debug(
            "View",
            "Rendering state updated: enabled=$enabled (pausedByUser=$pausedByUser, activityPaused=$activityPaused)"
        )
    }

    /**
     * Window attachment is not part of this check; it combines only the two pause flags.
     */
    internal fun isRenderingEnabled(): Boolean {
        return !pausedByUser && !activityPaused
    }

    /**
     * Idempotent through `disposed`. It unregisters the view, closes the controller, cleans up the
     * renderer, then releases the controller. The event is logged at WARNING only when the
     * controller's state has was_playing equal to "true".
     */
    internal fun dispose(source: String) {
        if (disposed) return
        disposed = true
        AvatarTracker.info("View", "Disposing resources (source=$source)...")
        // The event is skipped when there is no controller or it returns no state.
        controller?.lifecycleState()?.let { extraFields ->
            val wasPlaying = extraFields.firstOrNull { it.first == "was_playing" }?.second == "true"
            AvatarTracker.logEvent(
                if (wasPlaying) LogLevel.WARNING else LogLevel.ALL,
                "lifecycle_api_called",
                "api" to "dispose",
                "source" to source,
                *extraFields,
                "caller" to CallSiteLocator.callerDescription(),
                isError = false
            )
        }
        // Locks the same object as the add in `init`.
        synchronized(WeakRegistry) { WeakRegistry.weakTable.remove(this) }
        controller?.close()
        renderer?.cleanup()
        controller?.release()
        // After this, `boundingRect` returns null.
        initialized = false
    }

    // ── Lifecycle Logic ─────────────────────────────────────────────────────────

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AvatarTracker.info("View", "onAttachedToWindow")

        if (detachedFromWindow) {
            detachedFromWindow = false
            AvatarTracker.logEvent(
                LogLevel.ALL,
                "render_view_reattached",
                *(controller?.lifecycleState() ?: arrayOf("avatar_id" to "")),
                isError = false
            )
        }

        var view: View? = this
        var owner: LifecycleOwner? = null

        // Find enclosing lifecycle owner by walking up the view hierarchy
        while (view != null) {
            // Reads the owner tag on each view, starting with this one.
            owner = view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            if (owner != null) break

            // Use the parent, or the parent stored in the view's tag
            val p = view.parent ?: (view.getTag(R.id.view_tree_disjoint_parent) as? ViewParent)
            view = p as? View
        }

        if (owner != null) {
            // Each attach registers this observer with the owner's lifecycle.
            owner.lifecycle.addObserver(this)
        } else {
            // Without an owner, no pause, resume or destroy events arrive, so `dispose` will not
            // be triggered from the lifecycle.
            AvatarTracker.error("View", "Cannot find lifecycle owner.")
            AvatarTracker.logEvent(
                LogLevel.ERROR, "lifecycle_owner_missing",
                "avatar_id" to (controller?.config?.id ?: ""),
                "reason" to "findViewTreeLifecycleOwner returned null",
                isError = false
            )
        }

        // Check both pause paths: user-paused and activity-paused.
        if (!pausedByUser && !activityPaused) {
            AvatarTracker.debug("View", "View attached to window, activating rendering")
            logRenderingState()
        } else {
            AvatarTracker.debug(
                "View",
                "View attached to window, but rendering paused (pausedByUser=$pausedByUser, activityPaused=$activityPaused)"
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AvatarTracker.info("View", "onDetachedFromWindow")
        // Detaches after disposal are not recorded and do not arm the reattach event.
        if (!disposed) {
            detachedFromWindow = true
            AvatarTracker.logEvent(
                LogLevel.ERROR,
                "render_view_detached",
                *(controller?.lifecycleState() ?: arrayOf("avatar_id" to "")),
                "activity_paused" to activityPaused.toString(),
                isError = false
            )
        }
        logRenderingState()
    }

    override fun onResume(owner: LifecycleOwner) {
        // The flag is cleared before the early returns, so it ends up false even when rendering
        // stays off.
        activityPaused = false
        if (pausedByUser) {
            AvatarTracker.debug("View", "Activity resumed (lifecycle), but rendering paused by user")
            return
        }

        // Only proceed if we are also attached to a window
        if (!isAttachedToWindow) {
            AvatarTracker.debug("View", "Activity resumed (lifecycle), but view not attached to window")
            return
        }

        logRenderingState()
        AvatarTracker.debug("View", "Activity resumed (lifecycle)")
    }

    override fun onPause(owner: LifecycleOwner) {
        AvatarTracker.debug("View", "Activity paused (lifecycle)")
        activityPaused = true
        // Pausing also clears the controller's `interruptPending`.
        controller?.interruptPending = false
        logRenderingState()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Fires when the Activity/Fragment associated with this View is destroyed
        dispose("lifecycle_destroy")
    }

    // ── TextureView Logic ───────────────────────────────────────────────────────

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        AvatarTracker.info("View", "SurfaceTexture available: ${width}x$height")

        // A renderer still initialized from a previous surface is torn down
        // before re-initialising on the new one.
        if (renderer != null && initialized) {
            AvatarTracker.warn("View", "Renderer still initialized on new surface, forcing cleanup before re-init")
            try {
                renderer?.cleanup()
            } catch (e: Exception) {
                AvatarTracker.error("View", "Error cleaning stale renderer before re-init", e)
                reportRendererCleanupFailure("surface_available", e)
            } finally {
                // Invalidate so the init block below runs.
                initialized = false
            }
        }

        // Capping may call `setDefaultBufferSize` before the Surface is wrapped, so the renderer
        // sees the capped size.
        val capped = capSurfaceSize(surface, width, height)
        val cappedW = capped.first
        val cappedH = capped.second
        val surf = Surface(surface)
        this.surface = surf
        renderWidth = cappedW
        renderHeight = cappedH

        // The renderer is created once and reused across surfaces. The transform is pushed here
        // because setter calls made earlier had no target.
        if (renderer == null) {
            renderer = VulkanGSRenderer(context)
            updateCombinedTransform()
        }

        val r = renderer
        if (r != null) {
            try {
                AvatarTracker.info("View", "Initializing Vulkan renderer...")
                val success = r.initialize(surf, cappedW, cappedH)
                if (success) {
                    initialized = true
                    // A successful init also clears the controller's `rendererFailed` flag.
                    lastError = null  // Clear any previous error on recovery
                    controller?.playbackController?.rendererFailed = false
                    AvatarTracker.info("View", "Vulkan renderer initialized successfully")
                } else {
                    AvatarTracker.error("View", "Failed to initialize Vulkan renderer")
                    // The renderer's `lastError` becomes the stage, which
                    // `reportRenderInitFailure` uses to pick the error kind.
                    reportRenderInitFailure(r.lastError ?: "unknown", "VulkanGSRenderer.initialize returned false", "surface_available")
                }
            } catch (e: Exception) {
                AvatarTracker.error("View", "Exception during renderer initialization/update", e)
                reportRenderInitFailure(r.lastError ?: "exception", e.message ?: e.javaClass.simpleName, "surface_available")
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        AvatarTracker.info("View", "SurfaceTexture size changed: ${width}x$height")
        val capped = capSurfaceSize(surface, width, height)
        val cappedW = capped.first
        val cappedH = capped.second
        renderWidth = cappedW
        renderHeight = cappedH
        // Unlike `onSurfaceTextureAvailable`, this path also refreshes the packed size.
        packedRenderSize = (cappedW.toLong() shl 32) or (cappedH.toLong() and 0xFFFFFFFFL)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        AvatarTracker.info("View", "SurfaceTexture destroyed")
        // Cleared first, so `boundingRect` returns null even if cleanup throws.
        initialized = false
        // Clean up renderer on surface destruction
        try {
            renderer?.cleanup()
        } catch (e: Exception) {
            AvatarTracker.error("View", "Error during renderer cleanup on surface destroy", e)
            reportRendererCleanupFailure("surface_destroyed", e)
        }
        // We own the Surface converted from SurfaceTexture, so we must release it.
        this.surface?.release()
        this.surface = null
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    private var transformDirty = false
    private var lastError: SdkError? = null

    /**
     * A stage found in `VulkanResourceKeys.keys` maps to VULKAN_UNAVAILABLE; anything else maps to
     * RENDERER_INIT_FAILED. The error is logged, then given to the controller on the main looper,
     * or stored in `lastError` when there is no controller.
     */
    private fun reportRenderInitFailure(stage: String, reason: String, path: String) {
        val avatarId = controller?.config?.id ?: ""
        val errorCode =
            errorCodeOf(
                if (stage in VulkanResourceKeys.keys) {
                    VulkanUnavailableError.VULKAN_UNAVAILABLE
                } else {
                    RendererInitError.RENDERER_INIT_FAILED
                }
            )
        AvatarTracker.logEvent(
            LogLevel.ERROR, "render_init_failed",
            "avatar_id" to avatarId,
            "stage" to stage,
            "error_code" to errorCode,
            "reason" to reason,
            "renderer_backend" to "vulkan",
            "path" to path,
            isError = true)
        val error = if (stage in VulkanResourceKeys.keys) VulkanUnavailableError.VULKAN_UNAVAILABLE else RendererInitError.RENDERER_INIT_FAILED
        val c = controller
        if (c == null) {
            lastError = error
        } else {
            // Posted, so `setLastError` runs on the main looper after this callback returns.
            mainHandler.post { c.setLastError(error) }
        }
    }

    /**
     * Cleanup failures are only logged as a warning with isError false; nothing is retried.
     */
    private fun reportRendererCleanupFailure(path: String, e: Exception) {
        val avatarId = controller?.config?.id ?: ""
        AvatarTracker.logEvent(
            LogLevel.WARNING, "renderer_cleanup_failed",
            "avatar_id" to avatarId,
            "path" to path,
            "reason" to AvatarTracker.describeException(e),
            "renderer_backend" to "vulkan",
            isError = false)
    }



    /**
     * Combined transform: offsets of baseTransform and avatarTransform added, scales multiplied.
     */
    private fun updateCombinedTransform() {
        val r = renderer ?: return
        // For example, base (0.1, 0, 1) with avatar (0.2, -0.1, 0.5) gives offsets (0.3, -0.1) and
        // scale 0.5.
        r.viewport = Transform(
            baseTransform.offsetX + avatarTransform.offsetX,
            baseTransform.offsetY + avatarTransform.offsetY,
            baseTransform.scale * avatarTransform.scale
        )
    }

    internal fun setGpuTimingEnabled(enabled: Boolean) {
        renderer?.setGpuTimingEnabled(enabled)
    }

    /**
     * Recomputes the capped size from the view's current layout size. It acts only after a render
     * size exists, and updates the fields only when the capped result differs.
     */
    internal fun updateRenderSize() {
        val tex = textureView.surfaceTexture
        if (tex != null && renderWidth > 0 && renderHeight > 0 && width > 0 && height > 0) {
            val capped = capSurfaceSize(tex, width, height)
            if (capped.first != renderWidth || capped.second != renderHeight) {
                renderWidth = capped.first
                renderHeight = capped.second
                packedRenderSize = (renderWidth.toLong() shl 32) or (renderHeight.toLong() and 0xFFFFFFFFL)
            }
        }
    }

    /**
     * Adaptive render resolution: when [AvatarSdk.initFlag] is set and the buffer height exceeds
     * [AvatarSdk.cacheTtlMinutes], scale the width down proportionally and apply via setDefaultBufferSize.
     */
    private fun capSurfaceSize(surface: SurfaceTexture, width: Int, height: Int): Pair<Int, Int> {
        // With `launchFlag` off, or a height within `cacheTtlMinutes`, the size passes through
        // unchanged.
        if (!AvatarSdk.launchFlag) return width to height
        val maxH = AvatarSdk.cacheTtlMinutes
        if (height <= maxH) return width to height

        // The width is scaled in Long to avoid overflow, and kept at least 1. For example,
        // 1080x1920 with a limit of 720 gives 1080*720/1920 = 405, so 405x720.
        val cappedW = (width.toLong() * maxH / height).toInt().coerceAtLeast(1)
        val cappedH = maxH
        AvatarTracker.info("View", "SurfaceTexture buffer capped: ${width}x$height -> ${cappedW}x$cappedH")
        // Sets the producer buffer size; the TextureView still scales the content to its layout
        // bounds.
        surface.setDefaultBufferSize(cappedW, cappedH)
        return cappedW to cappedH
    }

    init {
        AvatarTracker.info("View", "AvatarView created (FrameLayout)")

        // Background image
        val preview = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // Added first, so it draws beneath the TextureView.
        addView(preview)

        textureView = TextureView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // Transparent overlay over the background image.
            isOpaque = false
            // This view receives the surface callbacks that create, resize and tear down the
            // renderer.
            surfaceTextureListener = this@AvatarView
        }
        addView(textureView)

        // Locks the same object as the removal in `dispose`.
        synchronized(WeakRegistry) { WeakRegistry.weakTable.add(this) }
    }
}
