/*
 * SdkError subtype with one shared static instance for devices where rendering cannot run because
 * Vulkan is missing.
 */
package app.avatar;

/** Device cannot render because Vulkan is unavailable. */
public final class VulkanUnavailableError extends SdkError {
    public static final VulkanUnavailableError VULKAN_UNAVAILABLE =
            new VulkanUnavailableError("Rendering is not supported on this device: Vulkan is unavailable.");

    public VulkanUnavailableError(String message) {
        super(message);
    }
}
