/*
 * Reads compiled SPIR-V shader pairs from the app's assets, turns each file into a native shader
 * module through the core's handle, and wraps each vertex/fragment pair in a ShaderProgram.
 * Modules are recorded by fixed name in shaderModules only after both halves of a pair are
 * created, and cleanup destroys every recorded module and empties the map. Load failures, missing
 * files and thrown exceptions are logged and come back as null programs rather than propagating.
 * The loaders depend on vulkanCore already holding a non-null handle, since module creation is
 * skipped without one.
 */
package ai.vallavex.avatarkit.vulkan

import android.content.Context
import app.avatar.AvatarTracker
import java.io.InputStream
import shader.ShaderProgram
import shader.ShaderStage

/**
 * Manages shader modules for Vulkan rendering pipeline.
 * Loads SPIR-V shaders from assets and creates Vulkan shader modules.
 */
class VulkanShaderManager(
    private val context: Context,
    private val vulkanCore: VulkanCore
) {

    /**
     * Holds the module handles for cleanup, keyed by the fixed names used in the loaders; loading
     * the same program again replaces the handles stored under those keys.
     */
    private val shaderModules = mutableMapOf<String, Long>()

    companion object {
        private const val TAG = "VulkanShaderManager"

        // The library is loaded once, when the companion is first initialized; a load failure is
        // swallowed here and would only show up when a native method is first called.
        init {
            try {
                System.loadLibrary("androidsdk")
            } catch (e: UnsatisfiedLinkError) {
                // Ignored
            }
        }
    }

    /**
     * Load Gaussian Splatting render shader program
     * @return ShaderProgram containing vertex and fragment shaders, or null on failure
     */
    fun loadGaussianSplatProgram(): ShaderProgram? {
        AvatarTracker.info(TAG, "Loading 3D Gaussian Splatting Vulkan shader program...")

        // Any exception raised while loading or creating modules ends in the catch below and
        // yields null.
        return try {
            // Load SPIR-V shaders from assets
            val vertexShaderBytes = loadSpirvBytes("shaders/vulkan/compiled/gaussian_progressive.vert.spv")
            val fragmentShaderBytes = loadSpirvBytes("shaders/vulkan/compiled/gaussian_progressive.frag.spv")

            // Both files are read before any module is created, so returning here leaves nothing
            // to release.
            if (vertexShaderBytes == null || fragmentShaderBytes == null) {
                AvatarTracker.error(TAG, "Failed to load 3DGS SPIR-V shader files")
                return null
            }

            // Create vertex shader module
            val vertexShaderModule = createShaderModule("gaussian_splat_vertex", vertexShaderBytes)
            val fragmentShaderModule = createShaderModule("gaussian_splat_fragment", fragmentShaderBytes)

            // If only one module was created it is not yet in the map, so it must be destroyed
            // here or cleanup would never reach it.
            if (vertexShaderModule == VK_NULL_HANDLE || fragmentShaderModule == VK_NULL_HANDLE) {
                AvatarTracker.error(TAG, "Failed to create 3DGS shader modules")
                // Cleanup created shader modules
                val handle = vulkanCore.handle
                // With a null core handle createShaderModule returns VK_NULL_HANDLE for both
                // modules, so there is nothing to destroy in that case.
                if (handle != VK_NULL_HANDLE) {
                    if (vertexShaderModule != VK_NULL_HANDLE) {
                        nativeDestroyShaderModule(handle, vertexShaderModule)
                    }
                    if (fragmentShaderModule != VK_NULL_HANDLE) {
                        nativeDestroyShaderModule(handle, fragmentShaderModule)
                    }
                }
                return null
            }

            // Create shader stages info (stage 0: vertex, 1: fragment)
            val vertexStage = ShaderStage(0, vertexShaderModule)
            val fragmentStage = ShaderStage(1, fragmentShaderModule)

            // Create shader program
            val program = ShaderProgram(vertexShaderModule, fragmentShaderModule, vertexStage, fragmentStage)

            // Store in cache
            shaderModules["gaussian_splat_vertex"] = vertexShaderModule
            // Recording happens only after both modules succeed, which keeps the map free of
            // half-built programs.
            shaderModules["gaussian_splat_fragment"] = fragmentShaderModule

            AvatarTracker.info(TAG, "🎉 3D Gaussian Splatting shader program loaded successfully!")
            program

        } catch (e: Exception) {
            AvatarTracker.error(TAG, "Error loading 3DGS shader program", e)
            null
        }
    }

    /**
     * Load Blit shader program (for blitting offscreen rendering result to swapchain)
     * @return ShaderProgram containing vertex and fragment shaders, or null on failure
     */
    fun loadBlitProgram(): ShaderProgram? {
        AvatarTracker.info(TAG, "Loading Blit shader program...")

        return try {
            // Load SPIR-V shaders from assets
            val vertexShaderBytes = loadSpirvBytes("shaders/vulkan/compiled/blit.vert.spv")
            val fragmentShaderBytes = loadSpirvBytes("shaders/vulkan/compiled/blit.frag.spv")

            if (vertexShaderBytes == null || fragmentShaderBytes == null) {
                AvatarTracker.error(TAG, "Failed to load Blit SPIR-V shader files")
                return null
            }

            // Create shader modules
            val vertexShaderModule = createShaderModule("blit_vertex", vertexShaderBytes)
            val fragmentShaderModule = createShaderModule("blit_fragment", fragmentShaderBytes)

            // Same partial-failure handling as the splat program: a module that did get created is
            // destroyed at once, as it is not tracked yet.
            if (vertexShaderModule == VK_NULL_HANDLE || fragmentShaderModule == VK_NULL_HANDLE) {
                AvatarTracker.error(TAG, "Failed to create Blit shader modules")
                val handle = vulkanCore.handle
                if (handle != VK_NULL_HANDLE) {
                    if (vertexShaderModule != VK_NULL_HANDLE) {
                        nativeDestroyShaderModule(handle, vertexShaderModule)
                    }
                    if (fragmentShaderModule != VK_NULL_HANDLE) {
                        nativeDestroyShaderModule(handle, fragmentShaderModule)
                    }
                }
                return null
            }

            // Create shader stages info (stage 0: vertex, 1: fragment)
            val vertexStage = ShaderStage(0, vertexShaderModule)
            val fragmentStage = ShaderStage(1, fragmentShaderModule)

            // Create shader program
            val program = ShaderProgram(vertexShaderModule, fragmentShaderModule, vertexStage, fragmentStage)

            // Cache shader modules for cleanup
            shaderModules["blit_vertex"] = vertexShaderModule
            shaderModules["blit_fragment"] = fragmentShaderModule

            AvatarTracker.info(TAG, "✅ Blit shader program loaded successfully")
            program

        } catch (e: Exception) {
            AvatarTracker.error(TAG, "Error loading Blit shader program", e)
            null
        }
    }

    /**
     * Create shader module from SPIR-V bytecode
     * @param name Shader name for debugging
     * @param bytecode SPIR-V bytecode
     * @return Shader module handle, or VK_NULL_HANDLE on failure
     */
    private fun createShaderModule(name: String, bytecode: ByteArray): Long {
        AvatarTracker.debug(TAG, "Creating shader module for $name (${bytecode.size} bytes)")

        // No native call is made without a core handle; the caller sees the same VK_NULL_HANDLE it
        // gets for a native failure.
        val handle = vulkanCore.handle
        if (handle == VK_NULL_HANDLE) {
            return VK_NULL_HANDLE
        }

        // Both a zero result and a thrown exception become VK_NULL_HANDLE, so callers only have to
        // test one value.
        return try {
            val shaderModule = nativeCreateShaderModule(handle, bytecode)
            if (shaderModule != VK_NULL_HANDLE) {
                AvatarTracker.debug(TAG, "Shader module created successfully for $name (handle: $shaderModule)")
                shaderModule
            } else {
                AvatarTracker.error(TAG, "Failed to create shader module for $name")
                VK_NULL_HANDLE
            }
        } catch (e: Exception) {
            AvatarTracker.error(TAG, "Exception creating shader module for $name", e)
            VK_NULL_HANDLE
        }
    }

    /**
     * Load SPIR-V shader bytecode from assets
     */
    private fun loadSpirvBytes(assetPath: String): ByteArray? {
        return try {
            AvatarTracker.info(TAG, "Loading SPIR-V shader: $assetPath")
            // A missing asset path makes open throw, which the catch turns into null.
            val inputStream: InputStream = context.assets.open(assetPath)
            // The whole asset is read into memory, and its size is logged before it is handed on
            // as module bytecode.
            val bytes = inputStream.readBytes()
            inputStream.close()
            AvatarTracker.info(TAG, "Successfully loaded SPIR-V shader: ${bytes.size} bytes")
            bytes
        } catch (e: Exception) {
            AvatarTracker.error(TAG, "Failed to load SPIR-V shader: $assetPath", e)
            null
        }
    }

    /**
     * Cleanup all shader modules
     */
    fun cleanup() {
        AvatarTracker.info(TAG, "Cleaning up shader resources...")

        // The handle is read once; if it is null, no module is destroyed, yet the map is still
        // cleared below.
        val handle = vulkanCore.handle

        shaderModules.forEach { (name, module) ->
            if (module != VK_NULL_HANDLE && handle != VK_NULL_HANDLE) {
                // Each destroy has its own try, so one failing module does not stop the rest from
                // being released.
                try {
                    nativeDestroyShaderModule(handle, module)
                    AvatarTracker.debug(TAG, "Destroyed shader module: $name")
                } catch (e: Exception) {
                    AvatarTracker.error(TAG, "Error destroying shader module $name", e)
                }
            }
        }

        // Emptying the map keeps a later cleanup or finalize from destroying the same handles
        // twice.
        shaderModules.clear()
        AvatarTracker.info(TAG, "Shader cleanup completed")
    }

    protected fun finalize() {
        // Cleanup from the finalizer runs only while modules are still recorded, which is the case
        // exactly when cleanup has not run since the last successful load.
        if (shaderModules.isNotEmpty()) {
            AvatarTracker.warn(TAG, "⚠️ VulkanShaderManager was not properly cleaned up, auto-cleaning...")
            cleanup()
        }
    }

    // Native methods
    private external fun nativeCreateShaderModule(handle: Long, bytecode: ByteArray): Long
    private external fun nativeDestroyShaderModule(handle: Long, shaderModule: Long)
}
