package buffers

/** A native Vulkan buffer: its handle, size in bytes, usage, memory type and name. */
data class VulkanBuffer(val handle: Long, val size: Long, val usage: BufferUsage, val memoryType: MemoryType, val name: String)
