package app.avatar

import android.content.Context
import java.security.SecureRandom

/**
 * Supplies the durable client id (kind 0) or a per-process token (kind 1).
 * The [MetricsListener] callbacks are no-ops.
 */
class ClientIdProvider(private val kind: Int) : MetricsListener {

    override fun onTick(elapsedMs: Long) { /* not used */ }
    override fun onReport(
        name: String,
        value: Long,
        wallTimeMs: Long,
        dims: Map<String, Any?>?,
        generic: Boolean,
    ) { /* not used */ }

    /**
     * Kind 0 reads the client id; every other kind value, not only 1, gets the per-process token.
     */
    fun getId(): String = when (kind) {
        0 -> ClientId.get()
        else -> Token.get()
    }

    companion object {
        /** ClientId accessor — kind 0. */
        val clientIdInstance = ClientIdProvider(0)

        /** Token accessor — kind 1. */
        val tokenInstance = ClientIdProvider(1)
    }
}

/**
 * In-memory caches of the client id and the token. The SharedPreferences
 * lookup for the client id only happens until the first value is cached.
 */
@Volatile
private var CACHED_CLIENT_ID: String? = null
@Volatile
private var CACHED_TOKEN: String? = null

private object ClientId {
    /**
     * 64 symbols picked 21 times gives 64^21 = 2^126 possible ids.
     */
    private val uuidChars =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-"

    fun generate(): String {
        val rng = SecureRandom()
        val sb = StringBuilder(21)
        repeat(21) {
            sb.append(uuidChars[rng.nextInt(uuidChars.length)])
        }
        return sb.toString()
    }

    /**
     * Returns the durable device clientId, generating + persisting one on
     * first call. Stamps a `temp_` prefix when no Android Context is
     * available.
     */
    fun get(): String {
        CACHED_CLIENT_ID?.let { return it }
        val ctx = AvatarSDK.appContext
        // Checked again after reading the context, so a value cached meanwhile is returned without
        // taking the lock.
        CACHED_CLIENT_ID?.let { return it }

        return synchronized(this) {
            // Re-checked under the lock so concurrent first calls generate and persist only one
            // id.
            CACHED_CLIENT_ID?.let { return@synchronized it }
            if (ctx == null) {
                // No Application.Context yet — emit a new random id each
                // launch but flag it as un-persistable. Cache in memory so a
                // concurrent reader sees the same value.
                return@synchronized ("temp_" + generate()).also {
                    // The temp id lives only in memory and is never written to prefs; this process
                    // keeps returning it even once a Context appears.
                    CACHED_CLIENT_ID = it
                }
            }
            val prefs = ctx.applicationContext
                .getSharedPreferences("spavatar_client_id_store", Context.MODE_PRIVATE)
            val stored = prefs.getString("spavatar_client_id", null)
            if (stored != null) {
                return@synchronized stored.also { CACHED_CLIENT_ID = it }
            }
            val created = generate()
            // apply() writes asynchronously; caching in memory makes the id visible to this
            // process at once.
            prefs.edit().putString("spavatar_client_id", created).apply()
            created.also { CACHED_CLIENT_ID = it }
        }
    }
}

private object Token {
    /**
     * 62 symbols picked 12 times gives 62^12, about 2^71 possible tokens.
     */
    private const val TOKEN_LEN = 12
    private val chars =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /**
     * Per-process cached 12-char token. Not persisted; a fresh random token
     * is generated once per process.
     */
    fun get(): String {
        CACHED_TOKEN?.let { return it }

        // Locks on the Token class object, separate from the ClientId lock.
        return synchronized(Token::class.java) {
            CACHED_TOKEN?.let { return@synchronized it }
            val rng = SecureRandom()
            val sb = StringBuilder(TOKEN_LEN)
            repeat(TOKEN_LEN) { sb.append(chars[rng.nextInt(chars.length)]) }
            sb.toString().also { CACHED_TOKEN = it }
        }
    }
}
