/*
 * Loads the androidsdk native library when the class is first initialized and wraps one native
 * Vulkan context addressed by a long handle, where 0 means none exists. initialize() obtains the
 * handle, then syncState() sets the initialized flag and caches device state from native queries;
 * getDeviceInfo() reaches native code only after both steps. cleanup() releases the handle and
 * resets every flag, and finalize() falls back to it while a handle is still held. Status queries
 * return false without calling native code while the handle is 0, and log and return false on
 * exceptions.
 */
package ai.vallavex.avatarkit.vulkan;

import app.avatar.AvatarTracker;

public final class VulkanCore {
    /**
     * Passed to every native call; each public method checks it against 0 first, and cleanup()
     * returns it to 0.
     */
    public long handle;
    /**
     * Set only by syncState() and cleared by cleanup(); getDeviceInfo() requires it.
     */
    public boolean initialized;
    /**
     * Cached from the last syncState(); not refreshed when native state changes later.
     */
    public boolean deviceSelected;
    public boolean logicalDeviceCreated;

    private final native long nativeInitializeVulkan();
    private final native void nativeCleanup(long handle);
    private final native String nativeGetDeviceInfo(long handle);
    private final native boolean nativeIsInstanceInitialized(long handle);
    private final native boolean nativeIsDeviceSelected(long handle);
    private final native boolean nativeIsLogicalDeviceCreated(long handle);

    static {
        try {
            System.loadLibrary("androidsdk");
            AvatarTracker.INSTANCE.info("VulkanCore", "\u2705 Native library loaded successfully", null);
        } catch (UnsatisfiedLinkError e) {
            AvatarTracker.INSTANCE.error("VulkanCore", "\u274c Failed to load native library", e);
            // Rethrowing makes class initialization fail, so no VulkanCore can be constructed
            // without the library.
            throw e;
        }
    }

    // Creates the native Vulkan instance; the initialized flag is only set by syncState().
    public final boolean initialize() {
        // A repeat call keeps the existing handle and reports success without creating a second
        // native instance.
        if (this.handle != 0L) {
            AvatarTracker.INSTANCE.warn("VulkanCore", "Vulkan instance already initialized", null);
            return true;
        }

        AvatarTracker.INSTANCE.info("VulkanCore", "\ud83d\udd04 Initializing Vulkan instance...", null);

        try {
            this.handle = nativeInitializeVulkan();
            // A zero result means native creation failed; the field stays 0, so a later call tries
            // again.
            if (this.handle == 0) {
                AvatarTracker.INSTANCE.error("VulkanCore", "\u274c Failed to initialize Vulkan instance", null);
                return false;
            }

            AvatarTracker.INSTANCE.info("VulkanCore", "\u2705 Vulkan instance created, handle: " + this.handle, null);
            return true;
        } catch (Exception e) {
            AvatarTracker.INSTANCE.error("VulkanCore", "Exception during Vulkan instance initialization", e);
            return false;
        }
    }

    public final void cleanup() {
        if (this.handle != 0L) {
            AvatarTracker.INSTANCE.info("VulkanCore", "\ud83d\udd04 Cleaning up Vulkan resources...", null);

            try {
                nativeCleanup(this.handle);
            } catch (Exception e) {
                AvatarTracker.INSTANCE.error("VulkanCore", "Error during Vulkan cleanup", e);
            }

            // Reset even when nativeCleanup threw, so the object returns to its starting state and
            // initialize() can create a fresh handle.
            this.handle = 0L;
            this.initialized = false;
            this.deviceSelected = false;
            this.logicalDeviceCreated = false;

            AvatarTracker.INSTANCE.info("VulkanCore", "\u2705 Vulkan cleanup completed", null);
        }
    }

    public final String getDeviceInfo() {
        // Right after a successful initialize() this still returns the fixed message until
        // syncState() has run.
        if (this.initialized && this.handle != 0L) {
            return nativeGetDeviceInfo(this.handle);
        } else {
            return "Vulkan not initialized";
        }
    }

    public final boolean isInstanceInitialized() {
        try {
            if (this.handle != 0L) {
                return nativeIsInstanceInitialized(this.handle);
            } else {
                return false;
            }
        } catch (Exception e) {
            AvatarTracker.INSTANCE.error("VulkanCore", "Error checking instance initialization", e);
            return false;
        }
    }

    public final boolean isDeviceSelected() {
        try {
            if (this.handle != 0L) {
                return nativeIsDeviceSelected(this.handle);
            } else {
                return false;
            }
        } catch (Exception e) {
            AvatarTracker.INSTANCE.error("VulkanCore", "Error checking device selection", e);
            return false;
        }
    }

    public final boolean isLogicalDeviceCreated() {
        try {
            if (this.handle != 0L) {
                return nativeIsLogicalDeviceCreated(this.handle);
            } else {
                return false;
            }
        } catch (Exception e) {
            AvatarTracker.INSTANCE.error("VulkanCore", "Error checking logical device creation", e);
            return false;
        }
    }

    // Marks the instance as initialized and caches the device state reported by native code.
    public final void syncState() {
        // Set unconditionally: with a 0 handle both device flags become false while initialized is
        // true.
        this.initialized = true;
        this.deviceSelected = isDeviceSelected();
        this.logicalDeviceCreated = isLogicalDeviceCreated();

        AvatarTracker.INSTANCE.info("VulkanCore",
            "VulkanCore state synchronized - deviceSelected: " + this.deviceSelected +
            ", logicalDeviceCreated: " + this.logicalDeviceCreated, null);
    }

    @Override
    public final void finalize() {
        // Reached only when cleanup() was never called or a handle was obtained after it;
        // cleanup() then releases it as usual.
        if (this.handle != 0L) {
            AvatarTracker.INSTANCE.warn("VulkanCore", "\u26a0\ufe0f VulkanCore was not properly cleaned up, auto-cleaning...", null);
            cleanup();
        }
    }
}
