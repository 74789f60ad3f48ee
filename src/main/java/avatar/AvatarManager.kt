/*
 * Loads avatar assets by fetching remote metadata and then serving the asset from a weak in-memory
 * map, from a per-avatar folder under the app cache, or from a fresh download that is staged in a
 * temp folder and then swapped into place. fetchAvatar is the network path and hands off to
 * loadAvatar, which decides whether to download and then builds the asset with loadFromCache.
 * loadFromDisk and loadFromAssets are offline paths that read the disk cache or the packaged
 * assets. One Mutex guards the disk folders and the access-ordered LRU index. The disk cache is
 * trimmed to a byte limit, with the least recently used entries removed first. initialize must run
 * before any other call, because it sets the context and cacheDir that every path relies on.
 */
package avatar

import ai.vallavex.avatarkit.avatar.AvatarCore
import android.content.Context
import avatar2.AvatarCharacterData
import config.JsonConfig
import java.io.File
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.avatar.AnimationType
import app.avatar.AvatarAsset2
import app.avatar.IncompatibleAssetError
import app.avatar.AvatarTracker
import app.avatar.BooleanValue
import app.avatar.LogLevel
import app.avatar.LongValue
import app.avatar.OtelMetrics
import app.avatar.SdkException
import sdk.SdkSession
import app.avatar.StringValue
import app.avatar.Telemetry
import app.avatar.TelemetrySink
import sdk.toResultTag

/**
 * AvatarManager: Main entry point for avatar management (with local LRU Cache)
 */

object AvatarManager {
    /**
     * Byte ceiling for everything under cacheDir: 128 * 1024 * 1024 = 134,217,728 bytes. Both trim
     * routines compare it against the summed length of all files under cacheDir, so a leftover
     * temp folder also counts toward it.
     */
    private const val CACHE_LIMIT = 128 * 1024 * 1024L

    /**
     * Set only by initialize. Unlike fetchAvatar and loadFromAssets, loadFromDisk and the
     * cache-management calls do not check for initialization, and reading this lateinit before it
     * is set throws.
     */
    private lateinit var cacheDir: File
    /**
     * Every read of metadata.json in this object decodes through this configured instance, while
     * the writes encode with the default Json instance.
     */
    private val json = JsonConfig.json

    // Cache Mutex to protect LRU operations
    private val mutex = Mutex()
    private val downloadMutex = Mutex()

    // Weak reference cache for loaded avatars (Memory Cache)
    private val memoryCache = AvatarReferenceMap()
    /**
     * Internal members shared with other code in the package; nothing in this object reads or
     * writes them.
     */
    internal val referenceQueue = ReferenceQueue<AvatarAsset2>()
    internal val loadRegistry = ConcurrentHashMap<KeyedPhantomRef, Boolean>()

    // In-progress loads, removed once a load finishes
    private val inFlight = ConcurrentHashMap<String, Deferred<AvatarAsset2>>()

    // LRU Index: Stores last access time Key: folder name (Disk), Value: timestamp
    private val lruIndex = LinkedHashMap<String, Long>(16, 0.75f, true)

    /**
     * Must run once before loading. It stores the context, replaces the old cache folder with
     * avatars_v2, and rebuilds the LRU index from the folders found on disk. Any folder without
     * metadata.json is deleted. Any subfolder that has one is indexed under its folder name,
     * whatever that name is. It then trims the cache to the limit. Failures while restoring are
     * logged and swallowed, so callers can still load afterwards, though possibly with a partial
     * index.
     */
    fun initialize(context: Context) {
        // Keeps the application context rather than the caller's, so this process-wide object does
        // not hold on to a shorter-lived component such as an Activity.
        this.context = context.applicationContext
        // 1. One-off clean of the v1 cache path
        val oldPath = File(context.cacheDir, "avatars")
        // The earlier cache folder is removed whenever it is still present, on every initialize
        // call, not only the first.
        if (oldPath.exists()) {
            oldPath.deleteRecursively()
        }
        // Create cacheDir in app cache directory
        val dir = File(context.cacheDir, "avatars_v2")
        // The mkdirs result is not checked, so a folder that cannot be created shows up later as
        // failed reads and writes.
        if (!dir.exists()) dir.mkdirs()
        cacheDir = dir

        AvatarTracker.info("Manager", "AvatarManager initialized, cache dir: ${cacheDir.absolutePath}")

        try {
            // 2 Index all exist caches
            val entries = cacheDir.listFiles { it.isDirectory } ?: emptyArray()
            AvatarTracker.info("Manager", "Found ${entries.size} cached avatars on disk")

            // Folders are inserted oldest modification time first, so the access-ordered map
            // starts with the entry that should be evicted first. For example, folders a (mtime
            // 100) and b (mtime 50) are inserted as b then a, and trimming deletes b before a.
            for (dir in entries.sortedBy { it.lastModified() }) {
                // 3 check metadata.json exist
                val metaFile = File(dir, "metadata.json")
                if (metaFile.exists()) {
                    // Use last access time File.lastModified as LRU index
                    lruIndex[dir.name] = dir.lastModified()
                    AvatarTracker.debug("Manager", "Restored cache entry: ${dir.name} (last modified: ${dir.lastModified()})")
                } else {
                    // No meta information: the entry is not valid
                    AvatarTracker.warn("Manager", "Invalid cache entry (no meta.json): ${dir.name}, deleting...")
                    // A folder without metadata.json counts as incomplete. Deleting it here keeps
                    // it out of both the index and the size total that the trim below checks.
                    dir.deleteRecursively()
                }
            }
            AvatarTracker.info("Manager", "Disk LRU cache restored: ${lruIndex.size} entries")

            // 3.4 Ensures cache size limit, and clean over cache
            trimCacheOnInit()
        } catch (e: Exception) {
            AvatarTracker.error("Manager", "Failed to restore cache state from disk", e)
        }
    }

    /**
     * Ensure cache size limit on init
     */
    private fun trimCacheOnInit() {
        // Measures the whole cache folder, including any file or folder that is not in the index.
        // Only indexed entries can be deleted, so the loop can run out of keys while the total is
        // still above the limit.
        val currentSize = getCacheSize()
        if (currentSize > CACHE_LIMIT) {
            AvatarTracker.info("Manager", "Cache size exceeded on init (${currentSize / 1024 / 1024}MB), cleaning up...")

            // Holds the estimated remaining total, reduced by each deleted entry's size rather
            // than re-measured. For example, 150 MiB with an oldest entry of 30 MiB drops to 120
            // MiB, which is at or below the 128 MiB limit, so the loop stops after one deletion.
            var sizeToFree = currentSize

            // LRU index is ordered by access, so oldest is first.
            // Iterate a copy because deleteCacheEntry removes the key from the index.
            val iterator = lruIndex.keys.toList().iterator()
            while (iterator.hasNext() && sizeToFree > CACHE_LIMIT) {
                val key = iterator.next()
                // The size is measured before deleteCacheEntry removes the folder, since
                // afterwards there is nothing left to measure.
                val dirSize = getDirectorySize(File(cacheDir, key))

                // Delete file and its index entry
                deleteCacheEntry(key)

                sizeToFree -= dirSize
            }
            // The logged size is the estimate held in sizeToFree, not a fresh measurement of the
            // folder.
            AvatarTracker.info("Manager", "Cache cleaned up on init, new size: ${sizeToFree / 1024 / 1024}MB")
        }
    }

    /**
     * Sums the lengths of all regular files found by a recursive walk. Directory entries
     * themselves add nothing to the total.
     */
    private fun getDirectorySize(file: File): Long {
        return file.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
    }

    private fun getCacheSize(): Long = getDirectorySize(cacheDir)

    /**
     * Removes both the folder and its index key so the two stay in step. trimCache and clearAvatar
     * call it while holding the mutex; trimCacheOnInit calls it without the lock during
     * initialize.
     */
    private fun deleteCacheEntry(key: String) {
        val path = File(cacheDir, key)
        // The exists check lets the call also clear an index key whose folder has already gone.
        if (path.exists()) {
            path.deleteRecursively()
            AvatarTracker.debug("Manager", "Deleted cache entry: $key")
        }
        lruIndex.remove(key)
    }

    /**
     * Main entry point to load an avatar
     */
    suspend fun fetchAvatar(
        characterId: String,
        useCompressedModel: Boolean = true,
        resultHandler: ((AvatarLoadState) -> Any?)? = null
    ): AvatarAsset2 {
        // Only the context is checked, but initialize sets the context and cacheDir together, so
        // this also guarantees cacheDir for the paths below.
        if (!::context.isInitialized) {
            throw IllegalStateException("AvatarManager not initialized. Call initialize(context) first.")
        }
        // Wraps the plain caller callback in a suspend lambda, which is the form loadAvatar and
        // downloadAssets call. Whatever the callback returns is ignored.
        val onProgress: (suspend (AvatarLoadState) -> Unit)? = if (resultHandler == null) {
            null
        } else {
            { state -> resultHandler(state) }
        }
        val startLoadTime = System.currentTimeMillis()
        // Opens a telemetry trace for this call. Each later stage records a span from the end of
        // the previous stage, so the timestamps taken below double as span boundaries.
        val partLog = Telemetry.startLoadTrace(
            characterId,
            startLoadTime,
            mapOf("use_compressed_model" to useCompressedModel, "source" to "network")
        )
        SdkSession.ensureInitialized()
        val prepareLatency = System.currentTimeMillis()
        // The prepare span covers session setup only, from the start of the call to the end of
        // ensureInitialized.
        partLog.recordSpan("prepare", startLoadTime, prepareLatency)
        // 1. Fetch metadata (with response metrics)
        val fetched = try {
            // Runs the metadata job on the IO dispatcher. The job is cast to a suspend function
            // with this scope as receiver and returns the metadata plus a second string, which is
            // later tagged as trace_id.
            withContext(Dispatchers.IO) {
                (FetchAvatarMetadataJob(characterId, null) as suspend CoroutineScope.() -> Pair<CharacterMeta, String>)(this)
            }
        } catch (e: CancellationException) {
            // Rethrows cancellation before the generic catch, so a cancelled call is not recorded
            // as a network failure.
            throw e
        } catch (e: Exception) {
            // An SdkException maps its error code to a result tag. Any other failure is tagged
            // network_error.
            val resultTag = (e as? SdkException)?.errorCode?.toResultTag() ?: "network_error"
            val metadataLatency = (System.currentTimeMillis() - prepareLatency).toDouble()
            val metadataTags = mapOf("result" to StringValue(resultTag))
            val errorTags = mapOf(
                "avatar_id" to StringValue(characterId),
                "description" to StringValue(e.message ?: e.javaClass.simpleName)
            )
            // The OTel metric carries only the result tag, while the tracker copy also carries the
            // avatar id and error description.
            OtelMetrics.recordMetric(metadataTags, "fetch_avatar_metadata_latency", metadataLatency)
            AvatarTracker.recordMetric("fetch_avatar_metadata_latency", metadataLatency, metadataTags + errorTags)

            // The overall fetch latency is measured from the start of the call and reported with
            // cache_hit false, because no cache was consulted before the failure.
            val fetchLatency = (System.currentTimeMillis() - startLoadTime).toDouble()
            val tags = mapOf(
                "resolution" to StringValue("default"),
                "use_compressed_model" to BooleanValue(useCompressedModel),
                "cache_hit" to BooleanValue(false),
                "result" to StringValue(resultTag)
            )
            OtelMetrics.recordMetric(tags, "fetch_avatar_latency", fetchLatency)
            AvatarTracker.recordMetric("fetch_avatar_latency", fetchLatency, tags + errorTags)
            // Closes the trace with a failed sample before rethrowing, so every failed metadata
            // fetch ends its trace.
            partLog.recordSample(false, System.currentTimeMillis(), mapOf("error" to (e.message ?: e.javaClass.simpleName)))
            throw e
        }
        val (meta, metadataApigeeId) = fetched
        val fetchMetaLatency = System.currentTimeMillis()
        // The metadata span starts where the prepare span ended, at prepareLatency.
        partLog.recordSpan("fetch_metadata", prepareLatency, fetchMetaLatency)
        val metadataLatency = (System.currentTimeMillis() - prepareLatency).toDouble()
        val metadataTags = mapOf("result" to StringValue("success"))
        OtelMetrics.recordMetric(metadataTags, "fetch_avatar_metadata_latency", metadataLatency)
        AvatarTracker.recordMetric(
            "fetch_avatar_metadata_latency",
            metadataLatency,
            metadataTags + mapOf(
                "avatar_id" to StringValue(characterId),
                "trace_id" to StringValue(metadataApigeeId)
            )
        )

        // 2. Determine asset source type
        val modelType = if (useCompressedModel) "compressed" else "standard"

        // 3. First, check memory cache
        val cachedAsset = memoryCache[characterId]?.get()
        // A memory hit is served directly only if the version and the model type both match the
        // request. Otherwise the entry is dropped and the call falls through to a full load.
        if (cachedAsset != null) {
            AvatarTracker.info("Manager", "Avatar $characterId found in memory cache")
            if (cachedAsset.meta.version == meta.version) {
                // A cached meta without a model type is treated as standard, matching how
                // loadAvatar reads cachedModelType from disk.
                val cachedModelType = cachedAsset.meta.cachedModelType ?: "standard"
                if (cachedModelType == modelType) {
                    // Compares with the model type cleared on both sides, so only the other fields
                    // count. When they differ, the asset's meta is replaced in place and
                    // metadata.json is rewritten without reloading any binary data. Example: the
                    // same version with a changed display field is updated without a reload.
                    if (CharacterMeta.withCachedModelType(cachedAsset.meta, null) != CharacterMeta.withCachedModelType(meta, null)) {
                        cachedAsset.meta = CharacterMeta.withCachedModelType(meta, modelType)
                        AvatarTracker.info("Avatar", "Avatar ${cachedAsset.id} meta updated")
                        AvatarTracker.info("Manager", "Avatar $characterId meta updated in memory cache")
                        // The write happens under the mutex because loadAvatar reads this folder
                        // and downloadAssets replaces it under the same lock. If the folder has
                        // been deleted, only the in-memory meta changes.
                        mutex.withLock {
                            val avatarDir = File(cacheDir, characterId)
                            if (avatarDir.exists()) {
                                File(avatarDir, "metadata.json").writeText(
                                    Json.encodeToString(CharacterMeta.serializer(), CharacterMeta.withCachedModelType(meta, modelType))
                                )
                            }
                        }
                    }
                    // On this path the callback gets Completed with no Progress events before it.
                    onProgress?.invoke(AvatarLoadState.Completed)

                    val completedAt = System.currentTimeMillis()
                    // The prepare_assets span and the final sample both carry cache_hit true,
                    // which separates memory hits from loads in the trace.
                    partLog.recordSpan("prepare_assets", fetchMetaLatency, completedAt, mapOf("cache_hit" to true))
                    partLog.recordSample(true, completedAt, mapOf("cache_hit" to true))
                    val fetchLatency = (System.currentTimeMillis() - startLoadTime).toDouble()
                    val tags = mapOf(
                        "resolution" to StringValue("default"),
                        "use_compressed_model" to BooleanValue(useCompressedModel),
                        "cache_hit" to BooleanValue(true),
                        "result" to StringValue("success")
                    )
                    OtelMetrics.recordMetric(tags, "fetch_avatar_latency", fetchLatency)
                    AvatarTracker.recordMetric(
                        "fetch_avatar_latency",
                        fetchLatency,
                        tags + mapOf("avatar_id" to StringValue(characterId))
                    )
                    // A memory hit does not touch the LRU index or the folder timestamp, so the
                    // disk entry's eviction order does not change.
                    return cachedAsset
                }
                // Model type mismatch: the entry is dropped so that a load can rebuild the asset
                // from the files of the requested type.
                memoryCache.remove(characterId)
                AvatarTracker.info("Manager", "Avatar $characterId model type changed ($cachedModelType -> $modelType), reloading")
            } else {
                // Version mismatch: the entry is dropped and the load below compares versions on
                // disk and downloads when needed.
                memoryCache.remove(characterId)
                AvatarTracker.info("Manager", "Avatar $characterId version changed (${cachedAsset.meta.version} -> ${meta.version}), reloading")
            }
        }

        // 4. Load from disk or network, sharing a load already in progress
        return coroutineScope {
            // A caller that finds an entry already here awaits that same Deferred, so loadAvatar
            // runs with the options of whichever caller created the entry, even when a later
            // caller asked for a different model type. loadAvatar removes the entry in its finally
            // block, so the next fetch starts fresh.
            inFlight.getOrPut(characterId) {
                async {
                    loadAvatar(characterId, onProgress, meta, useCompressedModel, startLoadTime, fetchMetaLatency, partLog)
                }
            }.await()
        }
    }


    /**
     * Returns pairs of a local file name and a remote URL, in this order: camera (optional),
     * shape, points, idle, fallback (optional), then the custom animations. Example: no camera, no
     * fallback and two custom animations gives shape.pb, sd.ply or sd.ply.gz, idle.pb,
     * custom_0.pb, custom_1.pb, which is five entries.
     */
    private fun buildDownloadList(meta: CharacterMeta, useCompressed: Boolean): List<Pair<String, String?>> {
        val files = mutableListOf<Pair<String, String?>>()
        meta.camera?.resource?.remote?.let { remote ->
            files.add("camera.json" to remote)
        }
        files.add("shape.pb" to meta.models.shape.resource.remote)

        // Standard or Compressed?
        val gs = meta.models.gsStandard
        // The compressed source is used only when it was requested and the metadata also provides
        // an xr resource. In every other case the standard URL is used.
        val gsUrl = if (useCompressed && gs.xrResource != null) {
            gs.xrResource?.remote ?: gs.resource.remote
        } else {
            gs.resource.remote
        }
        // Use .gz extension for compressed file
        val gsName = if (useCompressed && gs.xrResource != null) "sd.ply.gz" else "sd.ply"
        files.add(gsName to gsUrl)

        files.add("idle.pb" to meta.animations.frameIdle.resource.remote)

        meta.animations.frameFallback?.resource?.remote?.let { remote ->
            files.add("fallback.pb" to remote)
        }

        // Files are named by position. The loaders map each index back to the name at the same
        // position in the metadata, so that order must match between download and load.
        meta.animations.customAnimations.forEachIndexed { index, res ->
            files.add(customAnimationFileName(index) to res.resource.remote)
        }

        return files
    }

    /**
     * Shared by the download list, both loaders and the freshness check in loadAvatar, so all four
     * agree on the custom_<i>.pb names.
     */
    private fun customAnimationFileName(index: Int): String = "custom_$index.pb"

    /**
     * Offline load from memory or from the disk cache. It returns null on a miss and never
     * contacts the network or compares versions. It checks the memory map only under the plain id,
     * not the asset: keys, and it does not update the LRU order. A metadata.json that fails to
     * decode throws out of this call instead of being treated as a miss.
     */
    fun loadFromDisk(id: String): AvatarAsset2? {
        // 1. Check memory cache first (Fastest)
        memoryCache[id]?.get()?.let { return it }

        // Start reading from disk
        val startLoadTime = System.currentTimeMillis()
        val partLog = Telemetry.startLoadTrace(id, startLoadTime, mapOf("source" to "cache"))

        // Final sample of this trace
        fun sendResult(result: String, cacheHit: Boolean) {
            // Every outcome is reported as a successful sample. The result string tells a hit
            // apart from the two kinds of miss.
            partLog.recordSample(true, System.currentTimeMillis(), mapOf("result" to result, "cache_hit" to cacheHit))
        }

        // Preparation finished (Analysis/Cache Check)
        val prepareLatency = System.currentTimeMillis()
        partLog.recordSpan("prepare", startLoadTime, prepareLatency)

        // 2. Check disk cache
        val basePath = cacheDir
        val dir = File(basePath, id)
        val metaFile = File(dir, "metadata.json")

        // Without metadata.json the folder is not treated as a cache entry, matching the rule that
        // initialize uses.
        if (!metaFile.exists()) {
            // Cache Miss (No metadata)
            val fetchMetaLatency = System.currentTimeMillis()
            partLog.recordSpan(
                "fetch_metadata",
                prepareLatency,
                fetchMetaLatency,
                mapOf("source" to "disk", "found" to false)
            )
            sendResult("miss_metadata", false)
            return null // Cache miss metadata
        }

        // Found Metadata
        val meta = json.decodeFromString(CharacterMeta.serializer(), metaFile.readText())
        val fetchMetaLatency = System.currentTimeMillis()
        partLog.recordSpan(
            "fetch_metadata",
            prepareLatency,
            fetchMetaLatency,
            mapOf("source" to "disk", "found" to true)
        )

        // 3. to load assets from disk
        var asset: AvatarAsset2? = null
        try {
            // Passes fromCache as true, since the asset is built only from files already on disk.
            asset = loadFromCache(id, dir, meta, true)
        } catch (e: SdkException) {
            // Surface framework-incompatible assets instead of
            // silently treating it as a cache miss.
            if (e.errorCode == IncompatibleAssetError.INSTANCE) {
                throw e
            }
        } catch (e: Exception) {
            // Load failure is also considered Miss (Assets missing or corrupted)
        }

        // Assets load finished (Hit or Miss)
        val loadAssetsLatency = System.currentTimeMillis()
        partLog.recordSpan(
            "load_assets",
            fetchMetaLatency,
            loadAssetsLatency,
            mapOf("source" to "disk", "cache_hit" to (asset != null))
        )

        // Final result
        sendResult(if (asset != null) "hit_disk" else "miss_assets", asset != null)

        return asset
    }

    /**
     * Builds an asset from one avatar folder. The shape file, the points file and idle.pb are
     * required, and each missing one throws MissingFileException. Built-in animation types and
     * custom animations are optional. The compatibility check runs after the shape and points are
     * read, and the result is stored in the memory map under characterId.
     */
    private fun loadFromCache(characterId: String, dir: File, meta: CharacterMeta, fromCache: Boolean): AvatarAsset2 {
        AvatarTracker.info("Manager", "Loading avatar from cache: $characterId")
        // 1. Load CharacterData (Heavy Binary)
        AvatarTracker.debug("Manager", "Loading character data from cache...")

        val shapeFile = File(dir, "shape.pb")
        // GS file: use sd.ply.gz if present
        val sdPlyGz = File(dir, "sd.ply.gz")
        // The compressed file wins when both are present. The bytes are passed on unchanged in
        // either case.
        var sdPly: File? = if (sdPlyGz.exists()) sdPlyGz else null
        if (sdPly == null) sdPly = File(dir, "sd.ply")

        if (!shapeFile.exists()) {
            throw MissingFileException(shapeFile.absolutePath, "Shape file")
        }
        if (!sdPly.exists()) {
            throw MissingFileException(sdPly.absolutePath, "GS points file")
        }

        // Both files are read fully into memory.
        val shapeData = shapeFile.readBytes()
        val pointsData = sdPly.readBytes() // Raw bytes (maybe compressed)
        // Check compatibility before the data reaches the native layer
        val compatibilityFlags = meta.compatibilityFlags
        val characterData = AvatarCharacterData(shapeData, pointsData, compatibilityFlags)
        // A failing check throws before any animation file is read and before the memory map is
        // written, so an incompatible asset is never cached.
        checkRenderFlags(compatibilityFlags)

        // 2. Load Animation Data
        AvatarTracker.debug("Manager", "Loading animation data from cache...")
        val idleFile = File(dir, "idle.pb")
        if (!idleFile.exists()) {
            throw MissingFileException(idleFile.absolutePath, "Animation file")
        }
        val idleFrameBytes = idleFile.readBytes()

        // Load optional animations
        val animations = mutableMapOf<AnimationType, ByteArray>()
        // Probes one file per AnimationType value using its fileName. Types without a file are
        // left out of the map without any log entry.
        for (type in AnimationType.values()) {
            val file = File(dir, type.fileName)
            if (file.exists()) {
                val regularData = file.readBytes()
                animations[type] = regularData
                AvatarTracker.debug("Manager", "Loaded ${type.name} animation from cache: ${file.length()} bytes")
            }
        }

        // Custom animations are keyed by the name from metadata; files use
        // the positional name custom_<i>.pb
        val customAnimations = mutableMapOf<String, ByteArray>()
        meta.animations.customAnimations.forEachIndexed { index, res ->
            val file = File(dir, customAnimationFileName(index))
            if (file.exists()) {
                // Keyed by the name from the metadata, so if two custom animations share a name,
                // the later index overwrites the earlier one.
                customAnimations[res.name] = file.readBytes()
                AvatarTracker.debug("Manager", "Loaded custom animation \"${res.name}\" from cache: ${file.length()} bytes")
            } else {
                AvatarTracker.warn("Manager", "Custom animation \"${res.name}\" missing in cache, skipped")
            }
        }

        // 3. Create Asset
        val asset = AvatarAsset2(
            characterId,
            fromCache,
            meta,
            characterData,
            idleFrameBytes,
            animations,
            customAnimations
        )
        // 3. only add load successfully avatar in cache
        memoryCache[characterId] = WeakReference(asset)
        // The count includes only references still alive. Cleared entries stay in the map until
        // their key is overwritten or removed.
        AvatarTracker.info("Manager", "Avatar $characterId added to memory cache. Current size: ${memoryCache.values.count { it.get() != null }}")
        AvatarTracker.info("Manager", "Avatar created successfully: $characterId")

        return asset
    }

    /**
     * Loads a packaged avatar from the app's assets under the folder characterId/. Results are
     * stored under an asset: prefixed key so they never mix with disk-cache entries for the same
     * id. It reads metadata through AssetParser and writes nothing to the disk cache.
     */
    internal fun loadFromAssets(characterId: String): AvatarAsset2 {
        if (!::context.isInitialized) {
            throw IllegalStateException("AvatarManager not initialized. Call initialize(context) first.")
        }

        val cacheKey = "asset:$characterId"
        // 1. check memory cache
        memoryCache[cacheKey]?.get()?.let {
            return it
        }

        val assetManager = context.assets
        // Builds asset-relative paths, for example "shape.pb" becomes "<characterId>/shape.pb".
        val getPath: (String) -> String = { file -> "$characterId/$file" }

        // 2. load and parse metadata.json
        val metaPath = getPath("metadata.json")
        // Any exception from open becomes null, and the elvis then reports it as a missing file.
        // The same pattern is used for every required file below.
        val metaStream = try {
            assetManager.open(metaPath)
        } catch (e: Exception) {
            null
        } ?: throw MissingFileException(metaPath, "Avatar metadata")
        val metaContent = metaStream.use { it.readBytes().toString(Charsets.UTF_8) }

        // Name the asset after the id portion of the provided id/path.
        val derivedName = characterId.substringAfterLast('/', characterId).ifEmpty { characterId }
        // The parser receives the last path segment as the name. For example "packs/hero" gives
        // "hero", and "hero" with no slash stays "hero". A trailing slash would leave an empty
        // string, and ifEmpty falls back to the full id.
        val metadata = try {
            AssetParser.parseAsset(metaContent, derivedName)
        } catch (e: Exception) {
            AvatarTracker.error(
                "Manager",
                "Failed to derive avatar from $characterId — incompatible asset format/version: ${e.message}"
            )
            // Parse failures become the same incompatible-asset SdkException that checkRenderFlags
            // throws, with the parser error kept as the cause.
            throw SdkException(IncompatibleAssetError.INSTANCE, IncompatibleAssetError.INSTANCE.message).initCause(e)
        }
        // The id read from the metadata names the asset, while the memory key stays based on the
        // requested path, so the two can differ.
        val charId = metadata.characterId

        AvatarTracker.info("Manager", "Deriving avatar from asset path: $characterId for ID: $charId")
        AvatarTracker.debug("Manager", "Loading character data from assets...")

        // 3. load model data
        val shapePath = getPath("shape.pb")

        // Prefer sd.ply.gz if it is packaged
        val gzPath = getPath("sd.ply.gz")
        // Probes for the compressed file by opening and closing it. The chosen path is then opened
        // again below to read it.
        val gzStream = try {
            assetManager.open(gzPath)
        } catch (e: Exception) {
            null
        }
        // The fallback path is not probed here, so if neither file exists, the failure is reported
        // against sd.ply.
        val sdPath = if (gzStream != null) {
            gzStream.close()
            gzPath
        } else {
            getPath("sd.ply")
        }

        val shapeStream = try {
            assetManager.open(shapePath)
        } catch (e: Exception) {
            null
        } ?: throw MissingFileException(shapePath, "Shape file")
        val shapeData = shapeStream.use { it.readBytes() }
        val pointsStream = try {
            assetManager.open(sdPath)
        } catch (e: Exception) {
            null
        } ?: throw MissingFileException(sdPath, "GS points file")
        val pointsData = pointsStream.use { it.readBytes() }

        val compatibilityFlags = metadata.compatibilityFlags
        // As in loadFromCache, the compatibility check runs after both buffers are read and before
        // any animation data is loaded.
        val characterData = AvatarCharacterData(shapeData, pointsData, compatibilityFlags)
        // Check incompatibility before anything touches the native library
        checkRenderFlags(compatibilityFlags)

        AvatarTracker.debug("Manager", "Loading animation data from assets...")

        // 4. Load animation data
        val idlePath = getPath("idle.pb")
        val idleStream = try {
            assetManager.open(idlePath)
        } catch (e: Exception) {
            null
        } ?: throw MissingFileException(idlePath, "Animation file")
        val idleData = idleStream.use { it.readBytes() }

        val animations = mutableMapOf<AnimationType, ByteArray>()
        for (type in AnimationType.values()) {
            val path = getPath(type.fileName)
            // Optional files: a failed open gives null and the type is skipped.
            val stream = try { assetManager.open(path) } catch (e: Exception) { null }
            val data = stream?.use { it.readBytes() }
            if (data != null) {
                animations[type] = data
                AvatarTracker.debug("Manager", "Loaded ${type.name} animation: ${data.size} bytes")
            }
        }

        // Load optional custom animations keyed by the name declared in
        // metadata. Files use the positional name custom_<i>.pb to match
        // what downloadAssets writes.
        val customAnimations = mutableMapOf<String, ByteArray>()
        // The index-to-name mapping works the same way as in loadFromCache, so a bundle laid out
        // like a downloaded folder can be read here.
        metadata.animations.customAnimations.forEachIndexed { index, res ->
            val path = getPath(customAnimationFileName(index))
            val stream = try { assetManager.open(path) } catch (e: Exception) { null }
            val data = stream?.use { it.readBytes() }
            if (data != null) {
                customAnimations[res.name] = data
            } else {
                AvatarTracker.warn("Manager", "Custom animation \"${res.name}\" missing in assets, skipped")
            }
        }

        // 5. compose asset
        val asset = AvatarAsset2(charId, false, metadata, characterData, idleData, animations, customAnimations)
        // Stored under the path-based asset: key, so a later call with the same path returns this
        // object while it is still reachable.
        memoryCache[cacheKey] = WeakReference(asset)

        AvatarTracker.info("Manager", "Avatar derived successfully: $charId")
        return asset
    }


    // Registry of in-progress downloads
    private val downloadRegistry = ConcurrentHashMap<String, CompletableDeferred<File>>()


    /**
     * The core logic to validate the disk cache, download assets and load into memory
     */
    private suspend fun loadAvatar(
        characterId: String,
        onProgress: (suspend (AvatarLoadState) -> Unit)?,
        meta: CharacterMeta,
        useCompressedModel: Boolean,
        startLoadTime: Long,
        prepareLatency: Long,
        partLog: TelemetrySink
    ): AvatarAsset2 {
        // The whole load sits in one try so that every failure sends Failed to the callback,
        // records telemetry and is rethrown. The finally block releases the in-flight slot on
        // every outcome.
        try {
            AvatarTracker.info("Manager", "Loading avatar: $characterId")
            // Progress runs from 0 to 1 across n+1 steps, where n is the size of the download
            // list. Example: five files give 1/6 first, then (done+1)/6 for each downloaded file,
            // reaching 6/6 after the last.
            onProgress?.invoke(AvatarLoadState.Progress(0f))

            // 3.1 Determine asset source type and whether to download
            val avatarDir = File(cacheDir, characterId)
            val metaFile = File(avatarDir, "metadata.json")
            onProgress?.invoke(AvatarLoadState.Progress(1.0f / (buildDownloadList(meta, useCompressedModel).size + 1)))

            val modelType = if (useCompressedModel) "compressed" else "standard"
            // The check runs under the mutex so it never reads a folder that downloadAssets is in
            // the middle of swapping. A download is needed when there is no metadata.json, or when
            // the version, model type or any custom animation file differs from the request. Other
            // required files are not checked here; if they are missing, loadFromCache throws
            // MissingFileException.
            val needsDownload = mutex.withLock {
                if (metaFile.exists()) {
                    val cachedMeta = json.decodeFromString(CharacterMeta.serializer(), metaFile.readText())
                    val cachedModelType = cachedMeta.cachedModelType ?: "standard"
                    val localVersion = cachedMeta.version
                    val remoteVersion = meta.version
                    val missingCustomAnimation = meta.animations.customAnimations.indices.any { index ->
                        !File(avatarDir, customAnimationFileName(index)).exists()
                    }
                    // Example: local version 3 against remote version 4, or cached standard
                    // against a compressed request, gives true and leads to a full re-download.
                    val needsUpdate = localVersion != remoteVersion ||
                        cachedModelType != modelType ||
                        missingCustomAnimation
                    if (needsUpdate) {
                        AvatarTracker.info(
                            "Manager",
                            "Avatar $characterId needs update (local: $localVersion, remote: $remoteVersion, cachedModel: $cachedModelType, requested: $modelType, missingCustomAnimation: $missingCustomAnimation)"
                        )
                    } else if (meta != cachedMeta) {
                        // When the entry is current but other metadata fields differ, only
                        // metadata.json is rewritten, stamped with the requested model type.
                        File(avatarDir, "metadata.json").writeText(
                            Json.encodeToString(CharacterMeta.serializer(), CharacterMeta.withCachedModelType(meta, modelType))
                        )
                        AvatarTracker.info("Manager", "Avatar $characterId is up to date, update meta data only.")
                    } else {
                        AvatarTracker.info("Manager", "Avatar $characterId is up to date")
                    }
                    needsUpdate
                } else {
                    AvatarTracker.info("Manager", "Avatar $characterId not found in disk cache")
                    true
                }
            }
            val prepareAssetsLatency = System.currentTimeMillis()
            // The prepare_assets span records whether a download was needed, which splits cache
            // hits from downloads in the trace.
            partLog.recordSpan("prepare_assets", prepareLatency, prepareAssetsLatency, mapOf("needs_download" to needsDownload))

            // Download if not found or outdated
            if (needsDownload) {
                downloadAssets(characterId, meta, avatarDir, onProgress, useCompressedModel)
            } else {
                // A cache hit still refreshes the entry's recency. After a download,
                // downloadAssets does the same itself.
                updateTimestamp(characterId)
            }

            // Load from cache
            val cacheHit = !needsDownload
            // The meta is stamped with the requested model type so that the memory-hit check in
            // fetchAvatar accepts this asset on the next call.
            val asset = loadFromCache(characterId, avatarDir, CharacterMeta.withCachedModelType(meta, modelType), cacheHit)
            val loadAssetsLatency = System.currentTimeMillis()
            partLog.recordSpan("load_assets", prepareAssetsLatency, loadAssetsLatency, mapOf("needs_download" to needsDownload))
            // cache_hit here means the disk files were reused without downloading.
            partLog.recordSample(true, loadAssetsLatency, mapOf("cache_hit" to cacheHit))
            AvatarTracker.info("Manager", "Avatar $characterId loaded successfully")

            val fetchLatency = (System.currentTimeMillis() - startLoadTime).toDouble()
            val tags = mapOf(
                "resolution" to StringValue("default"),
                "use_compressed_model" to BooleanValue(useCompressedModel),
                "cache_hit" to BooleanValue(cacheHit),
                "result" to StringValue("success")
            )
            AvatarTracker.recordMetric(tags, "fetch_avatar_latency", fetchLatency)
            AvatarTracker.recordMetric(
                "fetch_avatar_latency",
                fetchLatency,
                tags + mapOf("avatar_id" to StringValue(characterId))
            )
            // Completed is sent only after the asset is built and the metrics are recorded.
            onProgress?.invoke(AvatarLoadState.Completed)
            return asset
        } catch (e: Exception) {
            AvatarTracker.error("Manager", "Failed to load avatar: $characterId", e)
            // A failed sample is recorded for every exception, cancellation included, but the
            // latency metrics below are skipped for cancellation.
            partLog.recordSample(false, System.currentTimeMillis(), mapOf("error" to (e.message ?: e.javaClass.simpleName)))
            if (e !is CancellationException) {
                val fetchLatency = (System.currentTimeMillis() - startLoadTime).toDouble()
                // An SdkException reports its own code as the result tag. Anything else is tagged
                // unknown_error.
                val resultTag = (e as? SdkException)?.errorCode?.toResultTag() ?: "unknown_error"
                val tags = mapOf(
                    "resolution" to StringValue("default"),
                    "use_compressed_model" to BooleanValue(useCompressedModel),
                    "cache_hit" to BooleanValue(false),
                    "result" to StringValue(resultTag)
                )
                AvatarTracker.recordMetric(tags, "fetch_avatar_latency", fetchLatency)
                AvatarTracker.recordMetric(
                    "fetch_avatar_latency",
                    fetchLatency,
                    tags + mapOf(
                        "avatar_id" to StringValue(characterId),
                        "description" to StringValue(e.message ?: e.javaClass.simpleName)
                    )
                )
            }
            // The callback receives Failed for every caught exception, cancellation included,
            // before the exception is rethrown to the awaiting callers.
            onProgress?.invoke(AvatarLoadState.Failed(e))
            throw e
        } finally {
            // Releases the in-flight entry whether the load succeeded or failed, so a later
            // fetchAvatar starts a new load instead of receiving this result or error.
            inFlight.remove(characterId)
        }
    }


    // --- Cache Management APIs ---

    // Record residency time (only for automatic disk writes)
    private suspend fun updateTimestamp(key: String) {
        // Held under the mutex because lruIndex is shared with trimming and clearing. A put on
        // this access-ordered map moves the key to the end, so it becomes the last one evicted.
        mutex.withLock {
            val now = System.currentTimeMillis()
            lruIndex[key] = now
            try {
                val avatarFile = File(cacheDir, key)
                if (avatarFile.exists()) {
                    // Also sets the folder's modification time, which initialize uses to rebuild
                    // the same order after a restart. setLastModified reports failure by returning
                    // false, not by throwing.
                    avatarFile.setLastModified(now)
                }
            } catch (e: Exception) {
                AvatarTracker.warn("Manager", "Failed to update directory timestamp for $key", e)
            }
        }
    }

    /**
     * Get cache size for a single avatar in bytes
     */
    suspend fun getAvatarCacheSize(characterId: String): Long {
        // Returns 0 when there is no folder for the id, so absent and empty avatars look the same.
        return mutex.withLock {
            val file = File(cacheDir, characterId)
            if (file.exists() && file.isDirectory) {
                getDirectorySize(file)
            } else {
                0L
            }
        }
    }

    suspend fun getCacheSizeBytes(): Long {
        // The total includes everything under cacheDir, including any temp folders and files that
        // are not in the index.
        return mutex.withLock { getCacheSize() }
    }

    /**
     * Clean up cache until size is below limit
     */
    suspend fun trimCache() {
        // Same eviction as trimCacheOnInit, but done under the mutex. currentSize is an estimate
        // reduced by each deleted entry's size. downloadAssets calls this after every successful
        // swap.
        mutex.withLock {
            var currentSize = getCacheSize()
            if (currentSize > CACHE_LIMIT) {
                AvatarTracker.info("Manager", "Cache size exceeded (${currentSize / 1024 / 1024}MB), cleaning up...")

                // Iterate a copy because deleteCacheEntry removes the key from the index
                val iterator = lruIndex.keys.toList().iterator()
                while (iterator.hasNext() && currentSize > CACHE_LIMIT) {
                    val key = iterator.next()
                    val dirSize = getDirectorySize(File(cacheDir, key))
                    deleteCacheEntry(key)
                    currentSize -= dirSize
                }
                AvatarTracker.info("Manager", "Cache cleaned up, new size: ${currentSize / 1024 / 1024}MB")
            }
        }
    }

    /**
     * Clear cache for a single avatar
     */
    suspend fun clearAvatar(characterId: String) {
        mutex.withLock {
            // Only the disk entry and its index key are removed. An asset already in the memory
            // map stays there and stays usable.
            deleteCacheEntry(characterId)
            AvatarTracker.info("Manager", "Cleared cache for avatar: $characterId")
        }
    }

    /**
     * Clear all disk caches
     */
    suspend fun clearAll() {
        mutex.withLock {
            // Deletes and recreates the root folder, then empties the index. The weak memory map
            // is left as it is.
            cacheDir.deleteRecursively()
            cacheDir.mkdirs()
            lruIndex.clear()
            AvatarTracker.info("Manager", "All cache cleared")
        }
    }


    /**
     * Download assets into a temporary directory and move them into the cache
     */
    suspend fun downloadAssets(
        characterId: String,
        meta: CharacterMeta,
        avatarDir: File,
        onProgress: (suspend (AvatarLoadState) -> Unit)?,
        useCompressedModel: Boolean
    ) {
        // Stages the download in "<id>_temp" and moves it into avatarDir only after every file has
        // arrived, so avatarDir never holds a partial download. Any failure or cancellation
        // deletes the temp folder and rethrows.
        AvatarTracker.info("Manager", "Downloading avatar: $characterId")
        val tempDir = File(cacheDir, "${characterId}_temp")
        // Any leftover temp folder from an earlier attempt is removed first, under the same lock
        // that guards the swap below.
        mutex.withLock {
            if (tempDir.exists()) tempDir.deleteRecursively()
            tempDir.mkdirs()
        }
        try {
            // Save metadata
            val metaFile = File(tempDir, "metadata.json")
            val updatedMeta = CharacterMeta.withCachedModelType(meta, if (useCompressedModel) "compressed" else "standard")
            // metadata.json is written first and stamped with the model type, which is what
            // loadAvatar later compares against the request.
            metaFile.writeText(Json.encodeToString(CharacterMeta.serializer(), updatedMeta))

            val downloadList = buildDownloadList(meta, useCompressedModel)

            AvatarTracker.info("Manager", "Total files to download: ${downloadList.size}")
            val startTime = System.currentTimeMillis()
            // Counts finished files across coroutines on the IO dispatcher. An atomic counter
            // keeps each progress value correct whichever thread finishes a file.
            val completed = AtomicInteger(0)
            val downloadMetrics = CharacterAssetRequester()
            try {
                downloadList.map { file ->
                    coroutineScope {
                        async(Dispatchers.IO) {
                            // Each entry passes its local name, its remote URL, the temp folder
                            // and the shared metrics object.
                            CharacterAssetRequester.download(file.first, file.second, tempDir, downloadMetrics)
                            val done = completed.incrementAndGet()
                            // Example: with five files, the first finished file reports (1+1)/6 ≈
                            // 0.33 and the last reports 6/6 = 1.0.
                            onProgress?.invoke(AvatarLoadState.Progress((done + 1).toFloat() / (downloadList.size + 1)))
                        }
                    }
                }.awaitAll()
            } catch (e: Exception) {
                // The elapsed time is reported to the requester on both the failure path and the
                // success path.
                downloadMetrics.requestCharacter((System.currentTimeMillis() - startTime).toDouble())
                if (e !is CancellationException) {
                    val downloadLatency = (System.currentTimeMillis() - startTime).toDouble()
                    val resultTag = (e as? SdkException)?.errorCode?.toResultTag() ?: "download_failed"
                    val tags = mapOf(
                        "resolution" to StringValue("default"),
                        "use_compressed_model" to BooleanValue(useCompressedModel),
                        "file_count" to LongValue(downloadList.size.toLong()),
                        "cache_hit" to BooleanValue(false),
                        "cache_type" to StringValue("none"),
                        "result" to StringValue(resultTag)
                    )
                    AvatarTracker.recordMetric(tags, "download_avatar_assets_latency", downloadLatency)
                    AvatarTracker.recordMetric(
                        "download_avatar_assets_latency",
                        downloadLatency,
                        tags + mapOf(
                            "avatar_id" to StringValue(characterId),
                            "description" to StringValue(e.message ?: e.javaClass.simpleName)
                        )
                    )
                }
                // The rethrow reaches the outer catch blocks below, which delete the temp folder.
                throw e
            }

            downloadMetrics.requestCharacter((System.currentTimeMillis() - startTime).toDouble())
            val downloadLatency = (System.currentTimeMillis() - startTime).toDouble()
            val tags = mapOf(
                "resolution" to StringValue("default"),
                "use_compressed_model" to BooleanValue(useCompressedModel),
                "file_count" to LongValue(downloadList.size.toLong()),
                "cache_hit" to BooleanValue(false),
                "cache_type" to StringValue("none"),
                "result" to StringValue("success")
            )
            OtelMetrics.recordMetric(tags, "download_avatar_assets_latency", downloadLatency)
            AvatarTracker.recordMetric(
                "download_avatar_assets_latency",
                downloadLatency,
                tags + mapOf("avatar_id" to StringValue(characterId))
            )

            // Replace
            mutex.withLock {
                // The old folder is deleted and the temp folder is renamed in one locked step, so
                // the check in loadAvatar sees either the old entry or the new one.
                if (avatarDir.exists()) {
                    avatarDir.deleteRecursively()
                }
                tempDir.renameTo(avatarDir)
            }
            // Called after the swap lock is released, because updateTimestamp takes the same mutex
            // itself and a kotlinx Mutex is not reentrant.
            updateTimestamp(characterId)
            // Runs after the timestamp update, so the new entry sits at the end of the access
            // order and is the last one evicted.
            trimCache()
            AvatarTracker.info("Manager", "Avatar $characterId downloaded successfully")
        } catch (e: CancellationException) {
            // Cancellation cleans up the temp folder and logs its own event, then rethrows so the
            // coroutine stays cancelled.
            mutex.withLock {
                tempDir.deleteRecursively()
            }
            AvatarTracker.info("Manager", "Download avatar $characterId assets cancelled")
            AvatarTracker.track(
                LogLevel.ALL,
                "download_avatar_assets_cancelled",
                arrayOf("avatar_id" to characterId),
                false
            )
            throw e
        } catch (e: Exception) {
            // Any other failure also removes the temp folder, so a later attempt starts clean. The
            // old avatarDir is left untouched.
            mutex.withLock {
                tempDir.deleteRecursively()
            }
            AvatarTracker.track(
                LogLevel.ERROR,
                "download_avatar_assets_failed",
                arrayOf("avatar_id" to characterId, "description" to e.toString()),
                false
            )
            throw e
        }
    }


    // Global Application Context (Must be initialized)
    private lateinit var context: Context


    /**
     * Asks the native library whether it can render the given flags, which are passed as one
     * comma-joined string, for example ["a","b"] becomes "a,b". A nonzero reply means supported.
     * If the native library is not loaded, the check is skipped and the asset is accepted.
     * Unsupported flags throw the incompatible-asset SdkException, which loadFromDisk rethrows
     * instead of treating as a miss.
     */
    @Throws(SdkException::class)
    fun checkRenderFlags(flags: List<String>) {
        if (!AvatarCore.nativeLoaded) {
            AvatarTracker.warn("Core", "Skip canRenderFlags: native library not loaded")
            return
        }
        val supported = AvatarCore.nativeCanRenderFlags(flags.joinToString(",")) != 0
        if (!supported) {
            AvatarTracker.error(
                "Manager",
                "Avatar incompatible: unsupported compatibility_flags=$flags"
            )
            throw SdkException(
                IncompatibleAssetError.INSTANCE,
                IncompatibleAssetError.INSTANCE.message
            )
        }
    }
}
