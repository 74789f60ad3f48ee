package app.avatar;

import java.util.Set;

/** Names of the Vulkan resource handles. */
public abstract class VulkanResourceKeys {
    /**
     * Exactly three names, fixed when the class loads; the Set is a raw type.
     */
    public static final Set keys = kotlin.collections.SetsKt.setOf(new String[]{"vulkan_instance", "physical_device", "logical_device"});
}
