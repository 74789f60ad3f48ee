/*
 * Keeps handles to GPU buffers created through native Vulkan calls, indexed by name in a
 * concurrent map. The "mvp_uniform" buffer must first be made by createUniformBuffer;
 * updateUniformBuffer then refills it by packing view, projection, resolution and an eye-view
 * value into 144 little-endian bytes. uploadSplatData validates a flat 13-floats-per-point array
 * and stores the handle the native side returns under "splat_data", but only after the caller has
 * set initialized to true. Every operation needs a nonzero VulkanCore handle. releaseBuffers
 * destroys each stored buffer, empties the map and clears the flag, and finalize calls it if the
 * flag is still set.
 */
package ai.vallavex.avatarkit.vulkan

import buffers.BufferUsage
import buffers.MemoryType
import buffers.VulkanBuffer
import java.util.concurrent.ConcurrentHashMap
import app.avatar.AvatarTracker

/**
 * Manages Vulkan buffer resources and provides high-level APIs for buffer operations.
 * 
 * This class handles the creation, management, and cleanup of Vulkan buffers
 * while providing convenient methods for uploading data.
 */
class VulkanBufferManager(private val vulkanCore: VulkanCore) {
    
    // Buffer management
    private val buffers = ConcurrentHashMap<String, VulkanBuffer>()
    
    // State
    var initialized = false
    
    /**
     * A load failure is swallowed, so the first native call is where a missing library would
     * surface.
     */
    companion object {
        init {
            try {
                System.loadLibrary("androidsdk")
            } catch (e: UnsatisfiedLinkError) {
                // Load failure is ignored here
            }
        }
    }
    
    /**
     * Create a uniform buffer for MVP matrices.
     */
    fun createUniformBuffer(): Boolean {
        // A zero core handle means there is no device to create the buffer on; the method returns
        // false without logging.
        val vulkanHandle = vulkanCore.handle
        if (vulkanHandle == 0L) {
            return false
        }

        // Create uniform buffer (144 bytes for MVP matrices + render params);
        // usage 16 = uniform buffer, memory 6 = host visible | host coherent
        val bufferHandle = nativeCreateBuffer(
            vulkanHandle,
            144,
            16,
            6
        )
        // Zero from the native side means creation failed, and nothing is stored.
        if (bufferHandle == 0L) {
            AvatarTracker.error(
                "VulkanBufferManager",
                "Failed to create uniform buffer: mvp_uniform"
            )
            return false
        }

        val buffer = VulkanBuffer(
            handle = bufferHandle,
            size = 144L,
            usage = BufferUsage.UNIFORM_BUFFER,
            memoryType = MemoryType.HOST_VISIBLE_COHERENT,
            name = "mvp_uniform"
        )
        // Stored under the fixed key that updateUniformBuffer and getBufferHandle look up.
        buffers["mvp_uniform"] = buffer

        AvatarTracker.debug(
            "VulkanBufferManager",
            "✅ Created uniform buffer: mvp_uniform (144 bytes)"
        )
        return true
    }

    
    /**
     * Upload float array data to the splat data vertex buffer.
     *
     * @param splatData Float array containing all splat data (13 floats per point)
     * @param pointCount Number of splat points
     * @param auxFloats1 Optional auxiliary float parameters (can be null)
     * @param auxFloats2 Optional auxiliary float parameters (can be null)
     * @return true if successful
     */
    fun uploadSplatData(
        splatData: FloatArray,
        pointCount: Int,
        auxFloats1: FloatArray?,
        auxFloats2: FloatArray?
    ): Boolean {
        // The flag is not set anywhere in this class, so callers must set it before uploads are
        // accepted.
        if (!initialized) {
            AvatarTracker.error(
                "VulkanBufferManager",
                "BufferManager not initialized"
            )
            return false
        }

        val vulkanHandle = vulkanCore.handle
        if (vulkanHandle == 0L) {
            return false
        }
        
        try {
            val splatStride = 13
            // For 100 points this gives 1300 floats.
            val totalFloatCount = pointCount * splatStride

            // The length must match exactly: for 100 points, 1300 floats pass and 1299 or 1301 are
            // rejected.
            if (splatData.size != totalFloatCount) {
                AvatarTracker.error(
                    "VulkanBufferManager",
                    "Invalid splat data length: ${splatData.size}, expected $totalFloatCount for $pointCount points"
                )
                return false
            }
            
            // The auxiliary arrays are passed through as they are, including null.
            val bufferHandle = nativeUploadSplatDataFromFloatArray(vulkanHandle, splatData, pointCount, auxFloats1, auxFloats2)
            if (bufferHandle == 0L) {
                AvatarTracker.error(
                    "VulkanBufferManager",
                    "Failed to create vertex buffer in native"
                )
                return false
            }
            
            // The size is recorded in bytes at 4 per float, so 1300 floats give 5200 bytes.
            val buffer = VulkanBuffer(bufferHandle, totalFloatCount * 4L, BufferUsage.VERTEX_BUFFER, MemoryType.DEVICE_LOCAL, "splat_data")
            // A later upload replaces this map entry under the same key.
            buffers["splat_data"] = buffer
            return true
            
        } catch (e: Exception) {
            AvatarTracker.error(
                "VulkanBufferManager",
                "Exception uploading splat data from float array",
                e
            )
            return false
        }
    }

    
    /**
     * Update uniform buffer with MVP matrices and render parameters.
     */
    fun updateUniformBuffer(viewMatrix: FloatArray, projectionMatrix: FloatArray,
                          resolution: FloatArray?, renderEyeView: Float) {
        // Present only after createUniformBuffer has succeeded.
        val buffer = buffers["mvp_uniform"]
        if (buffer == null) {
            AvatarTracker.error(
                "VulkanBufferManager",
                "Uniform buffer mvp_uniform not found"
            )
            return
        }

        val vulkanHandle = vulkanCore.handle
        if (vulkanHandle == 0L) return

        try {
            // There are 36 slots of 4 bytes each, matching the 144-byte buffer: 0–15 view, 16–31
            // projection, 32–33 resolution, 34 eye view, and 35 left at zero.
            val data = FloatArray(36)
            System.arraycopy(viewMatrix, 0, data, 0, 16)
            System.arraycopy(projectionMatrix, 0, data, 16, 16)
            // With a null resolution, slots 32 and 33 stay zero.
            if (resolution != null) System.arraycopy(resolution, 0, data, 32, 2)
            data[34] = renderEyeView

            // Little-endian float bytes
            val byteData = ByteArray(144)
            // Each float is written low byte first, so 1.0f, whose bits are 0x3F800000, becomes 00
            // 00 80 3F.
            for (i in 0 until 36) {
                val intBits = java.lang.Float.floatToIntBits(data[i])
                byteData[i * 4] = (intBits and 0xFF).toByte()
                byteData[i * 4 + 1] = ((intBits shr 8) and 0xFF).toByte()
                byteData[i * 4 + 2] = ((intBits shr 16) and 0xFF).toByte()
                byteData[i * 4 + 3] = ((intBits shr 24) and 0xFF).toByte()
            }

            val success = nativeUploadBufferData(
                vulkanHandle,
                buffer.handle,
                byteData,
                byteData.size.toLong()
            )

            // A failed upload is only logged, and the caller is not told.
            if (!success) {
                AvatarTracker.error(
                    "VulkanBufferManager",
                    "Failed to update uniform buffer ${"mvp_uniform"}"
                )
            }

        } catch (e: Exception) {
            AvatarTracker.error(
                "VulkanBufferManager",
                "Exception updating uniform buffer",
                e
            )
        }
    }


    
    /**
     * Get buffer handle by name.
     */
    fun getBufferHandle(name: String): Long {
        // An unknown name returns zero, the same value used for a failed handle.
        return buffers[name]?.handle ?: 0L
    }
    
    /**
     * Release all buffers.
     */
    fun releaseBuffers() {
        AvatarTracker.info("VulkanBufferManager", "🔄 Cleaning up buffer resources...")

        val vulkanHandle = vulkanCore.handle
        // If the core handle is zero, no native destroy runs, but the map is still cleared below.
        if (vulkanHandle != 0L) {
            // Destroy all buffers
            for ((name, buffer) in buffers) {
                // Each destroy has its own try, so one failure does not stop the remaining buffers
                // from being destroyed.
                try {
                    nativeDestroyBuffer(vulkanHandle, buffer.handle)
                    AvatarTracker.debug("VulkanBufferManager", "Destroyed buffer: $name")
                } catch (e: Exception) {
                    AvatarTracker.error(
                        "VulkanBufferManager",
                        "Error destroying buffer $name",
                        e
                    )
                }
            }
        }
        
        buffers.clear()
        initialized = false
    }
    
    /**
     * Runs on the garbage collector's schedule and only acts if the flag is still set.
     */
    protected fun finalize() {
        if (initialized) {
            AvatarTracker.warn(
                "VulkanBufferManager",
                "⚠️ VulkanBufferManager was not properly cleaned up, auto-cleaning..."
            )
            releaseBuffers()
        }
    }
    
    // Native method declarations
    private external fun nativeCreateBuffer(handle: Long, size: Long, usage: Int, memoryType: Int): Long
    private external fun nativeDestroyBuffer(handle: Long, bufferHandle: Long)
    private external fun nativeUploadBufferData(handle: Long, bufferHandle: Long, data: ByteArray, size: Long): Boolean

    private external fun nativeUploadSplatDataFromFloatArray(
        handle: Long,
        splatData: FloatArray,
        pointCount: Int,
        auxFloats1: FloatArray?,
        auxFloats2: FloatArray?
    ): Long
}
