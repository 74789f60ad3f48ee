/*
 * What a Vulkan buffer is used for: uniform data or vertices.
 */
package buffers

enum class BufferUsage { UNIFORM_BUFFER, VERTEX_BUFFER }
