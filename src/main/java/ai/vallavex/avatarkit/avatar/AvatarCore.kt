/*
 * Wraps a native JNI avatar library whose state lives behind opaque long handles, where zero from
 * a native call always means failure. The companion loads the library once, when the class is
 * first used. The constructor then checks that the library answers a version call, validates the
 * template and creates the core handle, setting initialized only after all of that succeeds.
 * Animation and character loads require that flag and return further native handles. Frame
 * computation packs AvatarFrameParams into floats and gets back 13 floats per splat point, either
 * in a new array or in a caller's buffer. finalize releases the core handle if it is still marked
 * initialized.
 */
package ai.vallavex.avatarkit.avatar

import avatar2.AvatarCharacterData
import avatar2.AvatarErrorCode
import avatar2.AvatarFrameParams
import avatar2.AvatarSplatPointArray
import avatar2.AvatarTemplateConfig
import app.error.AppException
import app.avatar.AvatarTracker

/**
 * Main wrapper for AvatarCore native library
 *
 * Provides high-level Kotlin interface for avatar animation and processing
 */
class AvatarCore {

    companion object {
        /**
         * Set only when loadLibrary succeeds; a failed load is logged and swallowed, leaving this
         * false and leaving native calls to fail later.
         */
        @JvmField var nativeLoaded = false

        init {
            try {
                // VulkanBufferManager loads the same library name in its own companion, so
                // whichever class is used first triggers the load.
                System.loadLibrary("androidsdk")
                nativeLoaded = true
                AvatarTracker.info("Core", "✅ Native library loaded successfully")
            } catch (e: UnsatisfiedLinkError) {
                AvatarTracker.error(
                    "Core", "❌ Failed to load native library",
                    e
                )
            }
        }

        /**
         * Set native log level for C++ code
         */
        @JvmStatic
        external fun nativeSetLogLevel(level: Int)

        /**
         * Query the native render flags for a profile
         */
        @JvmStatic
        external fun nativeCanRenderFlags(profileIdentifier: String): Int

        // JNI benchmark
        @JvmStatic
        external fun benchmarkMatrixMultiply()
    }

    /**
     * Never zero on a constructed object, because the constructor throws before completing when
     * nativeInitialize returns zero.
     */
    val nativeHandle: Long
    /**
     * Checked by loadAnimation, loadCharacter and finalize; set only at the end of the constructor
     * and cleared after nativeRelease.
     */
    private var initialized = false

    /**
     * Initialize with character template
     */
    constructor(template: AvatarTemplateConfig) {
        AvatarTracker.info("Core", "🔄 Initializing AvatarCore...")

        // Verify native library is loaded and working
        try {
            // The version string is only logged; the call serves as a probe that the native side
            // is linked before any handle is created.
            val version = nativeGetVersion()
            AvatarTracker.info("Core", "✅ AvatarCore native library loaded, version: $version")
        } catch (e: Exception) {
            AvatarTracker.error(
                "Core",
                "❌ Failed to get AvatarCore version, native library may not be loaded properly",
                e
            )
            throw AppException(
                "Failed to get AvatarCore version: ${e.message}",
                AvatarErrorCode.NOT_INITIALIZED
            )
        }

        // Validate template data
        if (template.unifiedModelData == null || template.unifiedModelData.isEmpty()) {
            AvatarTracker.error(
                "Core",
                "❌ Invalid template data: unified model data is empty"
            )
            throw AppException(
                "Invalid template data: empty unified model",
                AvatarErrorCode.NOT_INITIALIZED
            )
        }

        // Initialize AvatarCore
        nativeHandle = nativeInitialize(template.unifiedModelData)
        // Zero is the native failure signal, so throwing here keeps every later native call from
        // receiving an invalid core handle.
        if (nativeHandle == 0L) {
            AvatarTracker.error(
                "Core",
                "❌ nativeInitialize returned 0, initialization failed"
            )
            throw AppException(
                "Failed to initialize AvatarCore",
                AvatarErrorCode.NOT_INITIALIZED
            )
        }

        // Only reached once the version probe, the template check and native initialization have
        // all passed.
        initialized = true
        AvatarTracker.info("Core", "✅ AvatarCore initialized successfully")
    }

    /**
     * Load animation from raw data
     */
    fun loadAnimation(name: String, data: ByteArray): Long {
        // Animations attach to the core handle, so loading is refused before the constructor has
        // finished successfully.
        if (!initialized) {
            throw AppException("AvatarCore not initialized", AvatarErrorCode.NOT_INITIALIZED)
        }

        AvatarTracker.info("Core", "🔄 Loading animation: $name")
        // A zero handle means the native side rejected the bytes, which is why the error is
        // reported as INVALID_DATA_FORMAT.
        val animationHandle = nativeLoadAnimation(nativeHandle, data)
        if (animationHandle == 0L) {
            throw AppException(
                "Failed to load animation: $name",
                AvatarErrorCode.INVALID_DATA_FORMAT
            )
        }
        return animationHandle
    }

    /**
     * Load character data
     */
    fun loadCharacter(name: String, characterData: AvatarCharacterData): Long {
        if (!initialized) {
            throw AppException("AvatarCore not initialized", AvatarErrorCode.NOT_INITIALIZED)
        }

        AvatarTracker.info("Core", "🔄 Loading character: $name")
        // The flags are joined with commas into one string, so ["a", "b"] is passed as "a,b";
        // shapeData and gsPointsData are passed through as they are.
        val characterHandle = nativeLoadCharacter(
            nativeHandle, characterData.shapeData,
            characterData.gsPointsData,
            characterData.compatibilityFlags.joinToString(",")
        )

        // Zero from the native load is reported as CHARACTER_NOT_FOUND, whatever the native cause
        // was.
        if (characterHandle == 0L) {
            throw AppException(
                "Failed to load character: $name",
                AvatarErrorCode.CHARACTER_NOT_FOUND
            )
        }

        return characterHandle
    }

    /**
     * Compute a single frame as flat float array from provided frame parameters
     */
    fun computeSplatFrame(
        animationHandle: Long,
        frameParams: AvatarFrameParams,
    ): AvatarSplatPointArray {
        // Wall-clock milliseconds, so the reported time includes packing the parameters and the
        // JNI round trip.
        val startTime = System.currentTimeMillis()

        val frameValues = frameParams.toPackedArray()
        val flatBuffer = nativeComputeFrameAsSplatPointsFlat(
            nativeHandle, animationHandle, frameValues
        ) ?: throw AppException(
            "Failed to compute frame as splat points",
            AvatarErrorCode.NOT_INITIALIZED
        )

        val computeTime = System.currentTimeMillis() - startTime
        // Each point takes 13 floats, so a 1300-float result gives 100 points; integer division
        // drops any leftover floats from the count.
        return AvatarSplatPointArray(flatBuffer, flatBuffer.size / 13, computeTime.toFloat())
    }

    /**
     * Compute frame directly into a pre-allocated FloatArray buffer.
     * Falls back to computeSplatFrame() if the buffer is null or wrong size.
     *
     * @param animationHandle Native animation handle
     * @param frameParams Parameters for the frame to compute
     * @param buffer Pre-allocated FloatArray (must be pointCount * 13)
     * @return AvatarSplatPointArray wrapping the same buffer
     */
    fun computeFrameIntoBuffer(
        animationHandle: Long,
        frameParams: AvatarFrameParams,
        buffer: FloatArray?,
    ): AvatarSplatPointArray {
        // With no buffer to reuse, the call delegates to the allocating path.
        if (buffer == null) {
            return computeSplatFrame(animationHandle, frameParams)
        }

        val startTime = System.currentTimeMillis()
        val frameValues = frameParams.toPackedArray()
        // The native side writes into the caller's buffer and returns the point count, or a
        // negative value on failure.
        val pointCount = nativeComputeFrameIntoBuffer(nativeHandle, animationHandle, frameValues, buffer)

        // The count must fill the buffer exactly: a 1300-float buffer needs 100 points, so 99 or
        // -1 triggers a full second computation into a newly allocated array instead.
        if (pointCount < 0 || pointCount * 13 != buffer.size) {
            // Fallback to allocating path
            return computeSplatFrame(animationHandle, frameParams)
        }

        val computeTime = System.currentTimeMillis() - startTime
        // The result wraps the caller's buffer itself, so the next call with the same buffer
        // overwrites this frame's data.
        return AvatarSplatPointArray(buffer, pointCount, computeTime.toFloat())
    }

    /**
     * Get animation frame count
     */
    fun getAnimationFrameCount(animationHandle: Long): Int {
        // Takes only the animation handle and does not check initialized.
        return nativeGetAnimationFrameCount(animationHandle)
    }

    /**
     * Get frame parameters from animation
     */
    fun getFrameFromAnimation(frameIndex: Int, animationHandle: Long): AvatarFrameParams? {
        // Null means the native side could not produce the requested frame; the caller receives
        // null rather than an exception.
        val frameData = nativeGetFrameFromAnimation(animationHandle, frameIndex)
        if (frameData == null) {
            AvatarTracker.error(
                "Core",
                "❌ Failed to get frame $frameIndex from animation:"
            )
            return null
        }

        // Parse the flattened frame data
        val shapeParams = FloatArray(300)
        val exprParams = FloatArray(100)
        val eulerAngles = FloatArray(3)
        val translation = FloatArray(3)
        val rigid = FloatArray(3)
        val bodyRigid = FloatArray(3)
        val blendshape = FloatArray(6)
        val timeRigid = FloatArray(2)
        // Read before the copies, so an array shorter than 421 floats throws here.
        val hasEyelidValue = frameData[420]

        // Blocks are laid end to end: 300 shape, then 100 expression ending at 400, then 3+3+3+3
        // up to 412, 6 blendshape up to 418, 2 up to 420, leaving index 420 for the eyelid flag.
        System.arraycopy(frameData, 0, shapeParams, 0, 300)
        System.arraycopy(frameData, 300, exprParams, 0, 100)
        System.arraycopy(frameData, 400, eulerAngles, 0, 3)
        System.arraycopy(frameData, 403, translation, 0, 3)
        System.arraycopy(frameData, 406, rigid, 0, 3)
        System.arraycopy(frameData, 409, bodyRigid, 0, 3)
        System.arraycopy(frameData, 412, blendshape, 0, 6)
        System.arraycopy(frameData, 418, timeRigid, 0, 2)

        // The float flag becomes a boolean by threshold, so 1.0 gives true and 0.0 gives false.
        return AvatarFrameParams(
            shapeParams,
            exprParams,
            eulerAngles,
            translation,
            rigid,
            bodyRigid,
            blendshape,
            timeRigid,
            hasEyelidValue > 0.5f
        )
    }


    /**
     * Runs on the garbage collector's schedule and releases only the core handle, not any
     * animation or character handles obtained from it.
     */
    protected fun finalize() {
        if (initialized) {
            AvatarTracker.warn(
                "Core",
                "⚠️ AvatarCore was not properly released, auto-releasing..."
            )
            if (initialized) {
                AvatarTracker.info("Core", "🔄 Releasing AvatarCore resources...")
                // Clearing the flag afterwards means a second finalize call would not release the
                // same handle again.
                nativeRelease(nativeHandle)
                initialized = false
                AvatarTracker.info("Core", "✅ AvatarCore resources released")
            }
        }
    }

    // Native methods
    private external fun nativeInitialize(templateData: ByteArray): Long

    private external fun nativeLoadAnimation(handle: Long, vwsData: ByteArray): Long

    private external fun nativeLoadCharacter(
        handle: Long, shapeData: ByteArray?,
        gsPointsData: ByteArray?, compatibilityFlags: String
    ): Long

    private external fun nativeComputeFrameAsSplatPointsFlat(
        handle: Long, animationHandle: Long,
        frameParams: FloatArray
    ): FloatArray?

    private external fun nativeComputeFrameIntoBuffer(
        handle: Long, animationHandle: Long,
        frameParams: FloatArray, outputBuffer: FloatArray
    ): Int

    private external fun nativeGetAnimationFrameCount(animationHandle: Long): Int

    /**
     * Public and not called anywhere in this class.
     */
    external fun nativeGetPointCount(characterHandle: Long): Int

    private external fun nativeGetFrameFromAnimation(
        animationHandle: Long,
        frameIndex: Int
    ): FloatArray?

    private external fun nativeRelease(handle: Long)

    /**
     * Public and not called here; it takes the core, character and animation handles together.
     */
    external fun nativeReleaseCharacter(
        handle: Long, characterHandle: Long,
        animationHandle: Long
    )

    /**
     * Public; the constructor calls it as its library check.
     */
    external fun nativeGetVersion(): String
}
