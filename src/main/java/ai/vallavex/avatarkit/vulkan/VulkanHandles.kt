package ai.vallavex.avatarkit.vulkan

/** The null value of every native Vulkan handle. */
const val VK_NULL_HANDLE = 0L
