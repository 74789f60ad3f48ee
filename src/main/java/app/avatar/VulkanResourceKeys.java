package app.avatar;

import java.util.Set;

/** Names of the Vulkan resource handles. */
public abstract class VulkanResourceKeys {
    /**
     * Exactly three names, fixed when the class loads; the Set is a raw type.
     */
    public static final Set keys = h8.y_2.o(new String[]{"vulkan_instance", "physical_device", "logical_device"});
}
