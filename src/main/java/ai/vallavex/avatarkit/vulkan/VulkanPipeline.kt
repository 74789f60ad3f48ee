package ai.vallavex.avatarkit.vulkan

import app.avatar.AvatarTracker
import shader.ShaderProgram

/**
 * Manages Vulkan graphics pipeline for 3D Gaussian Splatting rendering.
 */
class VulkanPipeline(
    private val vulkanCore: VulkanCore,
    private val swapchain: VulkanSwapchain
) {
    /**
     * Loading the library in the companion's init runs once, when the class is initialised. A
     * missing library is swallowed here, and the first external call then throws
     * UnsatisfiedLinkError. That is an Error, so the Exception handlers below do not catch it.
     */
    companion object {
        private const val TAG = "VulkanPipeline"

        init {
            try {
                System.loadLibrary("androidsdk")
            } catch (e: UnsatisfiedLinkError) {
                // Ignored
            }
        }

        /**
         * Create 3DGS graphics pipeline for offscreen rendering
         * This renders directly to the offscreen render pass without requiring swapchain framebuffers
         */
        @JvmStatic
        fun createOffscreenPipeline(
            pipeline: VulkanPipeline,
            shaderProgram: ShaderProgram,
            viewportWidth: Int,
            viewportHeight: Int
        ): Boolean {
            // Check if offscreen resources are already created
            if (!pipeline.offscreenReady) {
                // Offscreen resources must already exist, because the render pass fetched below
                // comes from them. Any failure after this point calls cleanup, which destroys
                // those resources too.
                AvatarTracker.error(TAG, "Offscreen resources must be created before calling create3DGSPipelineForOffscreen")
                return false
            }

            // Because this function sits in the companion, it can read and set the instance's
            // private fields directly.
            val swapchain = pipeline.swapchain
            val core = pipeline.vulkanCore

            // Validate inputs
            if (!core.initialized) {
                AvatarTracker.error(TAG, "VulkanCore not initialized")
                return false
            }

            val handle = core.handle
            if (handle == 0L) {
                AvatarTracker.error(TAG, "Invalid native handle")
                return false
            }

            // For offscreen rendering, we don't need swapchain framebuffers
            // Just check that swapchain is created
            if (!swapchain.swapchainCreated) {
                AvatarTracker.error(TAG, "Swapchain not ready")
                return false
            }

            AvatarTracker.info(TAG, "🔄 Creating 3DGS graphics pipeline (offscreen=true)...")

            return try {
                // Use offscreen render pass
                pipeline.offscreenRenderPass = pipeline.nativeGetOffscreenRenderPass(handle)
                // Nothing has been created yet on this path, so it returns without calling
                // cleanup.
                if (pipeline.offscreenRenderPass == VK_NULL_HANDLE) {
                    AvatarTracker.error(TAG, "Offscreen render pass not available")
                    return false
                }
                // This marks the render pass as belonging to the offscreen resources, so cleanup
                // skips nativeDestroyRenderPass for it.
                pipeline.usingOffscreenRenderPass = true
                AvatarTracker.debug(TAG, "✅ Using offscreen render pass")

                // Create descriptor set layout
                AvatarTracker.debug(TAG, "Creating descriptor set layout...")
                // Each failure from here calls cleanup. That releases everything created so far,
                // plus the offscreen resources and any blit pipeline.
                pipeline.descriptorSetLayout = pipeline.nativeCreateDescriptorSetLayout(handle)
                if (pipeline.descriptorSetLayout == VK_NULL_HANDLE) {
                    AvatarTracker.error(TAG, "Failed to create descriptor set layout")
                    pipeline.cleanup()
                    return false
                }
                AvatarTracker.debug(TAG, "✅ Descriptor set layout created")

                // Create pipeline layout
                AvatarTracker.debug(TAG, "Creating pipeline layout...")
                // The pipeline layout is built on the descriptor set layout, so it must come
                // second. Cleanup destroys them in reverse order.
                pipeline.pipelineLayout = pipeline.nativeCreatePipelineLayout(handle, pipeline.descriptorSetLayout)
                if (pipeline.pipelineLayout == VK_NULL_HANDLE) {
                    AvatarTracker.error(TAG, "Failed to create pipeline layout")
                    pipeline.cleanup()
                    return false
                }
                AvatarTracker.debug(TAG, "✅ Pipeline layout created")

                // Create graphic pipeline with offscreen render pass and viewport size
                AvatarTracker.debug(TAG, "Creating graphics pipeline...")
                val swapchainWidth = swapchain.width
                val swapchainHeight = swapchain.height
                
                // Use provided viewport size, or fall back to swapchain size if provided size is invalid
                val renderWidth = if (viewportWidth > 0) viewportWidth else swapchainWidth
                val renderHeight = if (viewportHeight > 0) viewportHeight else swapchainHeight
                
                pipeline.graphicsPipeline = pipeline.nativeCreateGraphicsPipeline(
                    handle,
                    shaderProgram.vertexShaderModule,
                    shaderProgram.fragmentShaderModule,
                    pipeline.pipelineLayout,
                    pipeline.offscreenRenderPass,
                    renderWidth,
                    renderHeight
                )
                if (pipeline.graphicsPipeline == VK_NULL_HANDLE) {
                    AvatarTracker.error(TAG, "Failed to create graphics pipeline")
                    pipeline.cleanup()
                    return false
                }
                AvatarTracker.debug(TAG, "✅ Graphics pipeline created")

                // Create descriptor pool (for allocating descriptor sets)
                AvatarTracker.debug(TAG, "Creating descriptor pool...")
                // Only a success flag comes back, so the pool handle is held on the native side.
                if (!pipeline.nativeCreateDescriptorPool(handle)) {
                    AvatarTracker.error(TAG, "Failed to create descriptor pool")
                    pipeline.cleanup()
                    return false
                }
                AvatarTracker.debug(TAG, "✅ Descriptor pool created")

                // This is set only after all four steps succeed. createDescriptorSets and
                // recreateGraphicsPipeline refuse to run until then.
                pipeline.isCreated = true
                AvatarTracker.info(TAG, "🎉 3DGS graphics pipeline created successfully!")
                AvatarTracker.info(TAG, "  Viewport: ${renderWidth}x${renderHeight}, offscreen=true")
                true
            } catch (e: Exception) {
                AvatarTracker.error(TAG, "Exception creating graphics pipeline", e)
                pipeline.cleanup()
                false
            }
        }
    }

    private var isCreated = false

    /**
     * VK_NULL_HANDLE means not yet created or already released. Every destroy path resets the
     * field to it.
     */
    var offscreenRenderPass: Long = VK_NULL_HANDLE  // Render pass used by the graphics pipeline
    private var pipelineLayout: Long = VK_NULL_HANDLE

    var graphicsPipeline: Long = VK_NULL_HANDLE

    private var descriptorSetLayout: Long = VK_NULL_HANDLE

    /**
     * Tracks whether the native offscreen resources exist. createOffscreenPipeline and
     * createBlitPipeline both require it.
     */
    private var offscreenReady: Boolean = false
    private var blitReady: Boolean = false
    /**
     * When true, the render pass belongs to the offscreen resources and cleanup must not destroy
     * it separately.
     */
    private var usingOffscreenRenderPass: Boolean = false

    /**
     * Create descriptor sets after uniform buffer is created
     */
    fun createDescriptorSets(uniformBuffer: Long): Boolean {
        AvatarTracker.debug(TAG, "Creating descriptor sets for uniform buffer: $uniformBuffer")
        // Requires the pipeline from createOffscreenPipeline, since the sets use its descriptor
        // set layout and the descriptor pool created there.
        if (!isCreated) {
            AvatarTracker.error(TAG, "Pipeline not created")
            return false
        }

        val handle = vulkanCore.handle
        if (handle == VK_NULL_HANDLE) {
            return false
        }

        // Create and bind descriptor sets
        val result = nativeCreateDescriptorSets(handle, uniformBuffer)

        if (result) {
            AvatarTracker.debug(TAG, "✅ Descriptor sets created and bound successfully")
        } else {
            AvatarTracker.error(TAG, "Failed to create descriptor sets")
        }

        return result
    }

    /**
     * Recreate graphics pipeline (for dynamic viewport resize)
     * For blit pipeline: creates offscreen resources, gets new render pass, recreates framebuffers
     * @param shaderProgram Shader program containing vertex and fragment shaders
     * @param blitShaderProgram Optional blit shader program (required for blit pipeline setup)
     * @param viewportWidth Render width; the swapchain width is used when not positive
     * @param viewportHeight Render height; the swapchain height is used when not positive
     */
    fun recreateGraphicsPipeline(shaderProgram: ShaderProgram, blitShaderProgram: ShaderProgram? = null, viewportWidth: Int, viewportHeight: Int): Boolean {
        if (!isCreated) {
            AvatarTracker.error(TAG, "Pipeline not created")
            return false
        }

        val handle = vulkanCore.handle
        if (handle == VK_NULL_HANDLE) {
            return false
        }

        AvatarTracker.info(TAG, "🔄 Recreating graphics pipeline...")

        val swapchainWidth = swapchain.width
        val swapchainHeight = swapchain.height

        // Fall back to swapchain size if provided size is invalid
        val renderWidth = if (viewportWidth > 0) viewportWidth else swapchainWidth
        val renderHeight = if (viewportHeight > 0) viewportHeight else swapchainHeight

        // Destroy old pipeline
        if (graphicsPipeline != VK_NULL_HANDLE) {
            nativeDestroyGraphicsPipeline(handle, graphicsPipeline)
            graphicsPipeline = VK_NULL_HANDLE
        }

        if (blitShaderProgram != null) {
            // Blit pipeline: recreate offscreen resources, render pass, graphics pipeline, and framebuffers
            
            // Destroy old blit pipeline
            if (blitReady && handle != VK_NULL_HANDLE) {
                nativeDestroyBlitPipeline(handle)
                blitReady = false
            }
            
            // Destroy old offscreen resources
            if (offscreenReady) {
                destroyOffscreenResources()
            }
            
            // Clear old render pass handle
            offscreenRenderPass = VK_NULL_HANDLE
            
            // Recreate offscreen resources with new viewport size
            if (!createOffscreenResources(renderWidth, renderHeight)) {
                AvatarTracker.error(TAG, "Failed to recreate offscreen resources")
                return false
            }
            
            // Get new offscreen render pass
            offscreenRenderPass = nativeGetOffscreenRenderPass(handle)
            // The new render pass belongs to the new offscreen resources, so cleanup must not
            // destroy it on its own. The pipeline layout from the first creation is reused
            // unchanged.
            usingOffscreenRenderPass = true
            if (offscreenRenderPass == VK_NULL_HANDLE) {
                AvatarTracker.error(TAG, "Failed to get new offscreen render pass")
                return false
            }
            
            // Recreate graphics pipeline with new render pass
            graphicsPipeline = nativeCreateGraphicsPipeline(
                handle,
                shaderProgram.vertexShaderModule,
                shaderProgram.fragmentShaderModule,
                pipelineLayout,
                offscreenRenderPass,
                renderWidth,
                renderHeight
            )
            if (graphicsPipeline == VK_NULL_HANDLE) {
                AvatarTracker.error(TAG, "Failed to recreate graphics pipeline")
                return false
            }
            
            // Recreate blit pipeline
            if (!createBlitPipeline(blitShaderProgram)) {
                AvatarTracker.error(TAG, "Failed to recreate blit pipeline")
                return false
            }
            
            // Recreate swapchain framebuffers for blit
            val blitRenderPass = nativeGetBlitRenderPass(handle)
            if (blitRenderPass == VK_NULL_HANDLE || !nativeCreateFramebuffers(handle, blitRenderPass)) {
                AvatarTracker.error(TAG, "Failed to recreate swapchain framebuffers for blit")
                return false
            }
        } else {
            // Without blit: just recreate graphics pipeline at swapchain size
            graphicsPipeline = nativeCreateGraphicsPipeline(
                handle,
                shaderProgram.vertexShaderModule,
                shaderProgram.fragmentShaderModule,
                pipelineLayout,
                offscreenRenderPass,
                swapchainWidth,
                swapchainHeight
            )

            if (graphicsPipeline == VK_NULL_HANDLE) {
                AvatarTracker.error(TAG, "Failed to recreate graphics pipeline")
                return false
            }

            // Recreate framebuffers using the rendering render pass
            if (!nativeCreateFramebuffers(handle, offscreenRenderPass)) {
                AvatarTracker.error(TAG, "Failed to recreate framebuffers")
                return false
            }
        }

        AvatarTracker.info(TAG, "✅ Graphics pipeline recreated successfully (offscreen=${renderWidth}x${renderHeight}, swapchain=${swapchainWidth}x${swapchainHeight})")
        return true
    }

    /**
     * Create framebuffers for blit render pass (swapchain output)
     * @return true if framebuffers created successfully
     */
    fun createBlitFramebuffers(): Boolean {
        val handle = vulkanCore.handle
        if (handle == VK_NULL_HANDLE) {
            return false
        }

        // The blit render pass comes from the native blit pipeline, so call this after
        // createBlitPipeline.
        val blitRenderPass = nativeGetBlitRenderPass(handle)
        if (blitRenderPass == VK_NULL_HANDLE) {
            AvatarTracker.error(TAG, "Blit render pass not available")
            return false
        }

        return nativeCreateFramebuffers(handle, blitRenderPass)
    }

    /**
     * Cleanup pipeline resources
     */
    fun cleanup() {
        AvatarTracker.info(TAG, "🔄 Cleaning up pipeline resources...")
        val handle = vulkanCore.handle
        // With no native handle nothing is released and isCreated stays true, so finalize will
        // call cleanup again.
        if (handle == VK_NULL_HANDLE) {
            return
        }
        try {
            // Destroy blit pipeline first (if exists)
            if (blitReady && handle != VK_NULL_HANDLE) {
                nativeDestroyBlitPipeline(handle)
                blitReady = false
            }

            // Destroy offscreen resources (if exists)
            if (offscreenReady) {
                destroyOffscreenResources()
            }

            // Destroy pipeline
            if (graphicsPipeline != VK_NULL_HANDLE) {
                nativeDestroyGraphicsPipeline(handle, graphicsPipeline)
                graphicsPipeline = VK_NULL_HANDLE
            }

            // Destroy pipeline layout
            if (pipelineLayout != VK_NULL_HANDLE) {
                nativeDestroyPipelineLayout(handle, pipelineLayout)
                pipelineLayout = VK_NULL_HANDLE
            }

            // Destroy descriptor set layout
            if (descriptorSetLayout != VK_NULL_HANDLE) {
                nativeDestroyDescriptorSetLayout(handle, descriptorSetLayout)
                descriptorSetLayout = VK_NULL_HANDLE
            }

            // Destroy render pass unless it is the offscreen one
            if (offscreenRenderPass != VK_NULL_HANDLE && !usingOffscreenRenderPass) {
                nativeDestroyRenderPass(handle, offscreenRenderPass)
            }
            offscreenRenderPass = VK_NULL_HANDLE
            usingOffscreenRenderPass = false

            isCreated = false
            AvatarTracker.info(TAG, "✅ Pipeline cleanup completed")
        } catch (e: Exception) {
            AvatarTracker.error(TAG, "Error during pipeline cleanup", e)
        }
    }

    /**
     * Create blit pipeline for blitting offscreen rendering result to swapchain
     */
    fun createBlitPipeline(blitShaderProgram: ShaderProgram): Boolean {
        val handle = vulkanCore.handle
        if (handle == VK_NULL_HANDLE) {
            return false
        }

        // The blit pipeline copies the offscreen result to the swapchain, so the offscreen
        // resources must exist first.
        if (!offscreenReady) {
            AvatarTracker.error(TAG, "Offscreen resources must be created before blit pipeline")
            return false
        }
        
        val vertexShaderModule = blitShaderProgram.vertexShaderModule
        val fragmentShaderModule = blitShaderProgram.fragmentShaderModule
        // 从 native 层获取 swapchain format
        val swapchainFormat = swapchain.getState().format  // Vulkan VkFormat
        AvatarTracker.debug(TAG, "Using swapchain format from native: $swapchainFormat")
        // A format of 0 is treated as unavailable and replaced with a fixed VkFormat value. The
        // blit output format may then differ from the swapchain's.
        val format = if (swapchainFormat != 0) {
            swapchainFormat
        } else {
            AvatarTracker.warn(TAG, "Swapchain format not available, falling back to B8G8R8A8_UNORM")
            37 // Fallback VkFormat value
        }

        // blitReady mirrors the last attempt. A failure leaves it false, so cleanup skips
        // nativeDestroyBlitPipeline.
        blitReady = nativeCreateBlitPipeline(handle, vertexShaderModule, fragmentShaderModule, format)
        if (blitReady) {
            AvatarTracker.debug(TAG, "✅ Blit pipeline created")
        } else {
            AvatarTracker.error(TAG, "Failed to create blit pipeline")
        }
        return blitReady
    }

    /**
     * Create offscreen rendering resources (RGBA16F)
     * 
     * @param width Offscreen width
     * @param height Offscreen height
     */
    fun createOffscreenResources(width: Int, height: Int): Boolean {
        val handle = vulkanCore.handle
        if (handle == VK_NULL_HANDLE) {
            return false
        }

        // Clean up old resources if they exist
        if (offscreenReady) {
            destroyOffscreenResources()
        }

        offscreenReady = nativeCreateOffscreenResources(handle, width, height)
        if (offscreenReady) {
            AvatarTracker.debug(TAG, "✅ Offscreen resources created: ${width}x${height} RGBA16F")
        } else {
            AvatarTracker.error(TAG, "Failed to create offscreen resources")
        }
        return offscreenReady
    }

    /**
     * Destroy offscreen rendering resources
     */
    fun destroyOffscreenResources() {
        val handle = vulkanCore.handle
        // Without a native handle nothing is destroyed and offscreenReady stays true.
        if (handle == VK_NULL_HANDLE) {
            return
        }

        nativeDestroyOffscreenResources(handle)
        offscreenReady = false
    }

    /**
     * This runs on the finalizer thread, and only while isCreated is set. A completed cleanup
     * clears that flag and makes this a no-op.
     */
    protected fun finalize() {
        if (isCreated) {
            AvatarTracker.warn(TAG, "⚠️ VulkanPipeline was not properly cleaned up, auto-cleaning...")
            cleanup()
        }
    }

    // Native methods
    private external fun nativeCreateDescriptorSetLayout(handle: Long): Long
    private external fun nativeCreatePipelineLayout(handle: Long, descriptorSetLayout: Long): Long
    private external fun nativeCreateGraphicsPipeline(
        handle: Long,
        vertexShaderModule: Long,
        fragmentShaderModule: Long,
        pipelineLayout: Long,
        renderPass: Long,
        viewportWidth: Int,
        viewportHeight: Int
    ): Long

    private external fun nativeDestroyGraphicsPipeline(handle: Long, pipeline: Long)
    private external fun nativeDestroyPipelineLayout(handle: Long, pipelineLayout: Long)
    private external fun nativeDestroyDescriptorSetLayout(handle: Long, descriptorSetLayout: Long)
    private external fun nativeDestroyRenderPass(handle: Long, renderPass: Long)
    private external fun nativeCreateDescriptorPool(handle: Long): Boolean
    private external fun nativeCreateDescriptorSets(handle: Long, uniformBuffer: Long): Boolean
    private external fun nativeGetOffscreenRenderPass(handle: Long): Long
    private external fun nativeCreateOffscreenResources(handle: Long, width: Int, height: Int): Boolean
    private external fun nativeDestroyOffscreenResources(handle: Long)
    private external fun nativeGetBlitRenderPass(handle: Long): Long
    private external fun nativeCreateFramebuffers(handle: Long, blitRenderPass: Long): Boolean
    private external fun nativeCreateBlitPipeline(
        handle: Long,
        vertexShaderModule: Long,
        fragmentShaderModule: Long,
        swapchainFormat: Int
    ): Boolean

    private external fun nativeDestroyBlitPipeline(handle: Long)
}
