/*
 * Wraps a native Vulkan surface and swapchain bound to an Android Surface, and mirrors their state
 * in public fields. Every native call is keyed by core.handle, which must be non-zero. create()
 * builds the surface first and then the swapchain, and it destroys the surface again if the
 * swapchain fails. recreate() does nothing until a swapchain exists. getState() combines the
 * fields with the native image count and format, and cleanup() tears down the swapchain before the
 * surface, with finalize() calling it when a swapchain is still alive.
 */
package ai.vallavex.avatarkit.vulkan

import android.view.Surface
import render.SwapchainState
import app.avatar.AvatarTracker

/**
 * Vulkan swapchain manager
 * 
 * This class provides Vulkan surface and swapchain management
 * for an Android Surface.
 */
class VulkanSwapchain(@JvmField val core: VulkanCore) {
    
    /**
     * Loads the native library when the class is first used. A load failure is swallowed, so the
     * class still initializes, and any external method called afterwards throws
     * UnsatisfiedLinkError.
     */
    companion object {
        init {
            try {
                System.loadLibrary("androidsdk")
            } catch (e: UnsatisfiedLinkError) {
                // Load failure is ignored
            }
        }
    }
    
    /**
     * True only between a successful create() and the next cleanup(); recreate(), getState() and
     * finalize() branch on it.
     */
    @JvmField
    var swapchainCreated = false
    /**
     * Set only once the native surface exists and cleared when it is destroyed, so cleanup() uses
     * it to decide whether nativeDestroySurface is needed.
     */
    @JvmField
    var surface: Surface? = null
    /**
     * Width and height hold the last size the native side accepted and drop back to 0 on cleanup.
     */
    @JvmField
    var width = 0
    @JvmField
    var height = 0
    
    /**
     * Create Vulkan swapchain for the given surface
     * @param surface Android Surface to render into
     * @param width Surface width in pixels
     * @param height Surface height in pixels
     * @return true if swapchain creation successful
     */
    fun create(surface: Surface, width: Int, height: Int): Boolean {
        // Both guards return false before anything native is touched, leaving every field
        // unchanged.
        if (!core.isInstanceInitialized()) {
            AvatarTracker.error("VulkanSwapchain", "Vulkan instance not initialized")
            return false
        }
        
        val nativeHandle = core.handle
        if (nativeHandle == 0L) {
            AvatarTracker.error("VulkanSwapchain", "Invalid native handle")
            return false
        }
        
        AvatarTracker.info("VulkanSwapchain", "🔄 Creating Vulkan swapchain ($width x $height)...")
        
        try {
            // Create surface
            if (!nativeCreateSurface(nativeHandle, surface)) {
                AvatarTracker.error("VulkanSwapchain", "❌ Failed to create Vulkan surface")
                return false
            }
            
            // Recorded only after the native surface exists, so the rollback below and cleanup()
            // know there is one to destroy.
            this.surface = surface
            AvatarTracker.info("VulkanSwapchain", "✅ Vulkan surface created")
            
            // Create swapchain
            if (!nativeCreateSwapchain(nativeHandle, width, height)) {
                AvatarTracker.error("VulkanSwapchain", "❌ Failed to create swapchain")
                // Destroys the surface again so a failed create() leaves no half-built surface
                // behind.
                nativeDestroySurface(nativeHandle)
                this.surface = null
                return false
            }
            
            this.width = width
            this.height = height
            swapchainCreated = true
            
            // Image count and format are raw ints from the native side, logged as received.
            val imageCount = nativeGetSwapchainImageCount(nativeHandle)
            val format = nativeGetSwapchainFormat(nativeHandle)
            
            AvatarTracker.info("VulkanSwapchain", "✅ Swapchain created successfully:")
            AvatarTracker.info("VulkanSwapchain", "  - Size: ${width}x${height}")
            AvatarTracker.info("VulkanSwapchain", "  - Images: $imageCount")
            AvatarTracker.info("VulkanSwapchain", "  - Format: $format")
            
            return true
            
        } catch (e: Exception) {
            AvatarTracker.error("VulkanSwapchain", "Exception creating swapchain", e)
            // Releases whatever had been created before the exception, going by the flags set up
            // to that point.
            cleanup()
            return false
        }
    }
    
    /**
     * Recreate swapchain for new surface size
     * @param width New surface width
     * @param height New surface height
     * @return true if recreation successful
     */
    fun recreate(width: Int, height: Int): Boolean {
        if (!swapchainCreated) {
            AvatarTracker.error("VulkanSwapchain", "Swapchain not created")
            return false
        }
        
        val nativeHandle = core.handle
        if (nativeHandle == 0L) {
            return false
        }
        
        // An unchanged size counts as success with no native call, so 1080x1920 to 1080x1920
        // returns true at once.
        if (width == this.width && height == this.height) {
            AvatarTracker.debug("VulkanSwapchain", "Swapchain size unchanged, skipping recreation")
            return true
        }
        
        AvatarTracker.info("VulkanSwapchain", "🔄 Recreating swapchain from ${this.width}x${this.height} to ${width}x$height")
        
        try {
            // On failure, width and height keep the old size and swapchainCreated stays true.
            if (!nativeRecreateSwapchain(nativeHandle, width, height)) {
                AvatarTracker.error("VulkanSwapchain", "❌ Failed to recreate swapchain")
                return false
            }
            
            this.width = width
            this.height = height
            
            val imageCount = nativeGetSwapchainImageCount(nativeHandle)
            AvatarTracker.info("VulkanSwapchain", "✅ Swapchain recreated successfully: ${width}x$height, $imageCount images")
            
            return true
            
        } catch (e: Exception) {
            AvatarTracker.error("VulkanSwapchain", "Exception recreating swapchain", e)
            return false
        }
    }
    
    /**
     * Get current swapchain state
     */
    fun getState(): SwapchainState {
        val nativeHandle = core.handle
        return SwapchainState(
            width,
            height,
            if (swapchainCreated && nativeHandle != 0L) {
                nativeGetSwapchainImageCount(nativeHandle)
            } else 0,
            if (swapchainCreated && nativeHandle != 0L) {
                nativeGetSwapchainFormat(nativeHandle)
            } else 0,
            swapchainCreated
        )
    }
    
    /**
     * Cleanup swapchain and surface resources
     */
    fun cleanup() {
        AvatarTracker.info("VulkanSwapchain", "🔄 Cleaning up swapchain resources...")
        
        val nativeHandle = core.handle
        // With a 0 handle the method returns before resetting anything, so swapchainCreated,
        // surface and the size keep their values.
        if (nativeHandle == 0L) {
            return
        }
        
        try {
            if (swapchainCreated) {
                // The swapchain is released before the surface, since a Vulkan swapchain must be
                // destroyed before the surface it was created from.
                nativeCleanupSwapchain(nativeHandle)
                swapchainCreated = false
            }
            
            if (surface != null) {
                nativeDestroySurface(nativeHandle)
                surface = null
            }
            
            width = 0
            height = 0
            
            AvatarTracker.info("VulkanSwapchain", "✅ Swapchain cleanup completed")
            
        } catch (e: Exception) {
            // An exception stops the sequence here, so flags for steps not yet reached stay set.
            AvatarTracker.error("VulkanSwapchain", "Error during swapchain cleanup", e)
        }
    }
    
    fun finalize() {
        // Runs only when a swapchain still exists; a surface without a swapchain is not released
        // here.
        if (swapchainCreated) {
            AvatarTracker.warn("VulkanSwapchain", "⚠️ VulkanSwapchain was not properly cleaned up, auto-cleaning...")
            cleanup()
        }
    }
    
    // Native method declarations
    private external fun nativeCreateSurface(nativeHandle: Long, surface: Surface): Boolean
    private external fun nativeCreateSwapchain(nativeHandle: Long, width: Int, height: Int): Boolean
    private external fun nativeRecreateSwapchain(nativeHandle: Long, width: Int, height: Int): Boolean
    private external fun nativeGetSwapchainImageCount(nativeHandle: Long): Int
    private external fun nativeGetSwapchainFormat(nativeHandle: Long): Int
    private external fun nativeCleanupSwapchain(nativeHandle: Long)
    private external fun nativeDestroySurface(nativeHandle: Long)
}
