/*
 * The memory a Vulkan buffer is placed in: host-visible coherent or device-local.
 */
package buffers

enum class MemoryType { HOST_VISIBLE_COHERENT, DEVICE_LOCAL }
