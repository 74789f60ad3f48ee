/*
 * Runs one of several background jobs, picked by the integer kind given at construction, when
 * run() is called. Kind 0 settles initialization with a timeout reason, kind 1 refreshes
 * SingleFeatureMonitor, kind 2 updates AppStateTracker's state, and kind 4 resets UserDataStore's
 * cache; kinds 2 and 4 catch and drop anything thrown inside their try blocks. Kind 3 takes an
 * application id from AppStateTracker's state map and builds an "app" request for
 * AppSettingsManager's setting fields. It then parses the JSON handled in that request's catch
 * path into error classification, login options, dialog configs and event parameters, and caches
 * the result in AppSettingsManager.fetchedSettings before notifying SdkConfig.
 */
package app.audio

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.deviceid.DeviceIdProvider
import io.sentry.android.core.internal.util.AndroidThreadChecker
import io.sentry.android.ndk.SentryNdk
import java.util.EnumSet
import org.json.JSONException
import org.json.JSONObject
import sdk.core.ApiError
import sdk.core.ApiRequest
import sdk.core.ApiResponse
import sdk.core.RequestBatch
import sdk.core.SdkConfig
import sdk.core.SdkException
import sdk.dialogs.DialogConfig
import sdk.events.AppStateTracker
import sdk.events.EventNames
import sdk.events.SingleFeatureMonitor
import sdk.events.UserDataStore
import sdk.guard.SdkGuard
import sdk.settings.AppSettingsManager
import sdk.settings.ErrorClassification
import sdk.settings.ErrorClassificationParser
import sdk.settings.LoginOption
import sdk.tasks.CallbackRunner
import sdk.util.KeyValueCodec

/**
 * The kind is fixed per instance, so one instance always runs the same branch; any value outside 0
 * to 4 falls through to the last two branches.
 */
internal class BackgroundTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Passes reason "timeout" with false, the same call LaunchAction makes with an
            // "exception:" reason when analytics setup fails.
            0 -> InitManager.settleInit("timeout", false)

            1 -> {
                SingleFeatureMonitor.refresh()
            }

            // The whole branch is skipped when SdkGuard blocks AppStateTracker, and anything
            // thrown inside the try is caught and dropped, so it never leaves run().
            2 -> if (!SdkGuard.isBlocked(AppStateTracker::class.java)) {
                try {
                    AppStateTracker.states
                    EventNames.tag
                    // Any opt-out result other than exactly 2 leads to the state update.
                    if (DeviceIdProvider.checkOptOut() != 2) {
                        AppStateTracker.updateState(2)
                    }
                } catch (throwable: Throwable) {
                }
            }

            3 -> {
                // A set, so duplicate keys from the state map collapse into a single entry.
                val applicationIds = HashSet<String?>()
                AppStateTracker.states
                // Null when the guard blocks the tracker or reading the states throws; orEmpty
                // then gives zero iterations and no request is built.
                val keySet = if (SdkGuard.isBlocked(AppStateTracker::class.java)) null else try {
                    val states = AppStateTracker.states
                    // The keys are copied into a new list while holding the map's lock, so the
                    // loop below iterates a snapshot rather than the live map.
                    synchronized(states) {
                        states.stateMap.keys.toList()
                    }
                } catch (throwable: Throwable) {
                    null
                }
                for (key in keySet.orEmpty()) {
                    key.javaClass
                    applicationIds.add(key as String?)
                }
                val iterator = applicationIds.iterator()
                // Only the first id the HashSet iterator yields is handled per run; with several
                // ids, which one that is follows hash order, not insertion order.
                if (iterator.hasNext()) {
                    val applicationId = iterator.next() as String
                    AppSettingsManager.appSettingFields
                    val bundle = Bundle()
                    val fields = ArrayList<String>()
                    fields.addAll(AppSettingsManager.appSettingFields)
                    // Example: fields a, b and c become the single parameter fields=a,b,c.
                    bundle.putString("fields", TextUtils.join(",", fields))
                    val request = ApiRequest()
                    request.path = "app"
                    val loggingBehaviors = SdkConfig.loggingBehaviors
                    synchronized(loggingBehaviors) {}
                    synchronized(loggingBehaviors) {}
                    request.method = 1
                    request.parameters = Bundle()
                    String.format("getGraphApiVersion: %s", SdkConfig.apiVersion)
                    request.parameters = bundle
                    // require throws IllegalArgumentException for an empty batch, and the loop
                    // throws NullPointerException for a null entry, both before validation runs.
                    val batch = RequestBatch(arrayOf(request).asList())
                    for (item in batch) {
                        if (item == null) {
                            throw NullPointerException("Container 'requests' cannot contain null values")
                        }
                    }
                    require(!batch.isEmpty()) { "Container 'requests' cannot be empty" }
                    // Whatever is thrown here lands in the catch, where every request is paired
                    // with an ApiResponse whose ApiError has -1 codes and wraps that exception.
                    try {
                        DeviceIdProvider.validateRequests(batch)
                        throw NullPointerException()
                    } catch (e: Exception) {
                        val error = SdkException(e)
                        val responses: List<ApiResponse> = batch.requests.map {
                            ApiResponse(it, ApiError(-1, -1, -1, null, null, null, null, null, error))
                        }
                        val size = batch.requests.size
                        val callbacks = ArrayList<Any?>()
                        for (i in 0 until size) {
                            batch.requests[i].javaClass
                        }
                        if (callbacks.size > 0) {
                            CallbackRunner(1, callbacks, batch).run()
                        }
                        // One request went in, so exactly one response is expected; any other
                        // count aborts with SdkException.
                        if (responses.size != 1)
                            throw SdkException("invalid state: expected a single response")
                        responses[0].javaClass
                        // Without a JSON body an empty object is used, so every opt lookup below
                        // returns its default, e.g. 60 for the session timeout and 0 for the
                        // feature bitmask.
                        val json = responses[0].jsonObject ?: JSONObject()
                        val errorCategories = json.optJSONArray("android_sdk_error_categories")
                        val classificationLock = ErrorClassification.lock
                        // Without android_sdk_error_categories nothing is parsed, and the shared
                        // default classification is used instead.
                        val parsedClassification: ErrorClassification? = if (errorCategories == null) {
                            null
                        } else {
                            var otherErrors: Any? = null
                            var transientErrors: Any? = null
                            var loginRecoverableErrors: Any? = null
                            var otherRecoveryMessage: String? = null
                            var transientRecoveryMessage: String? = null
                            var loginRecoverableRecoveryMessage: String? = null
                            val length = errorCategories.length()
                            // Names match case-insensitively, non-object entries and unknown names
                            // are ignored, a missing recovery_message stays null, and a repeated
                            // name overwrites the earlier entry's codes and message.
                            for (i in 0 until length) {
                                val category = errorCategories.optJSONObject(i)
                                if (category != null) {
                                    val name = category.optString("name")
                                    if (name != null) {
                                        if (name.equals("other", ignoreCase = true)) {
                                            otherRecoveryMessage = category.optString("recovery_message", null)
                                            otherErrors = ErrorClassificationParser.parseErrorCodes(category)
                                        } else if (name.equals("transient", ignoreCase = true)) {
                                            transientRecoveryMessage = category.optString("recovery_message", null)
                                            transientErrors = ErrorClassificationParser.parseErrorCodes(category)
                                        } else if (name.equals("login_recoverable", ignoreCase = true)) {
                                            loginRecoverableRecoveryMessage = category.optString("recovery_message", null)
                                            loginRecoverableErrors = ErrorClassificationParser.parseErrorCodes(category)
                                        }
                                    }
                                }
                            }
                            ErrorClassification(
                                otherErrors, transientErrors, loginRecoverableErrors,
                                otherRecoveryMessage, transientRecoveryMessage, loginRecoverableRecoveryMessage
                            )
                        }
                        // The default is created inside ErrorClassification.lock only when still
                        // null, so runs that reach this point create it at most once and share
                        // that instance.
                        val classification = parsedClassification ?: synchronized(classificationLock) {
                            if (ErrorClassification.defaultInstance == null) {
                                ErrorClassification.defaultInstance = ErrorClassificationParser.createDefault()
                            }
                            ErrorClassification.defaultInstance as ErrorClassification
                        }
                        // Example: a bitmask of 40 (8 + 32) sets featureBit8 and featureBit32 and
                        // leaves featureBit16 false; all other bits are ignored.
                        val featureBitmask = json.optInt("app_events_feature_bitmask", 0)
                        val featureBit8 = (featureBitmask and 8) != 0
                        val featureBit16 = (featureBitmask and 16) != 0
                        val featureBit32 = (featureBitmask and 32) != 0
                        val eventMapping = json.optJSONArray("auto_event_mapping_android")
                        val appEventsConfig = json.optJSONObject("app_events_config")
                        val implicitLogging = json.optBoolean("supports_implicit_sdk_logging", false)
                        val nuxContent = json.optString("gdpv4_nux_content", "")
                        json.optBoolean("gdpv4_nux_enabled", false)
                        val sessionTimeout = json.optInt("app_events_session_timeout", 60)
                        LoginOption.ALL
                        // seamless_login is read as a bitmask; each LoginOption whose mask
                        // overlaps it is added, and a missing key gives 0 and so an empty set.
                        val seamlessLogin = json.optLong("seamless_login")
                        val loginOptions = EnumSet.noneOf(LoginOption::class.java)
                        for (option in LoginOption.ALL) {
                            if ((option.mask and seamlessLogin) != 0L) {
                                loginOptions.add(option)
                            }
                        }
                        val dialogConfigs = json.optJSONObject("android_dialog_configs")
                        val dialogConfigMap = HashMap<String, MutableMap<String, DialogConfig>>()
                        if (dialogConfigs != null) {
                            val configDataArray = dialogConfigs.optJSONArray("data")
                            if (configDataArray != null) {
                                val length = configDataArray.length()
                                for (i in 0 until length) {
                                    // Entries that are not JSON objects are skipped.
                                    val configData: JSONObject = configDataArray.optJSONObject(i) ?: continue
                                    val nameWithFeature = configData.optString("name")
                                    // Names must split on "|" into exactly two non-empty parts,
                                    // dialog then feature; "share", "a|b|c" or "|b" yield no
                                    // config.
                                    val dialogConfig: DialogConfig? =
                                        if (KeyValueCodec.isNullOrEmpty(nameWithFeature)) null else {
                                            val parts = nameWithFeature.split("|")
                                            if (parts.size == 2) {
                                                val dialogName = parts.first()
                                                val featureName = parts.last()
                                                if (!KeyValueCodec.isNullOrEmpty(dialogName) &&
                                                    !KeyValueCodec.isNullOrEmpty(featureName)
                                                ) {
                                                    val url = configData.optString("url")
                                                    // An empty or missing url leaves the fallback Uri
                                                    // null.
                                                    val fallbackUri = if (!KeyValueCodec.isNullOrEmpty(url)) Uri.parse(url) else null
                                                    val versions = configData.optJSONArray("versions")
                                                    var versionSpec: IntArray? = null
                                                    // Each version is read as an int, then as a parsed
                                                    // string; anything unreadable becomes -1. Example:
                                                    // [3, "7", "x"] gives [3, 7, -1].
                                                    if (versions != null) {
                                                        val versionCount = versions.length()
                                                        versionSpec = IntArray(versionCount)
                                                        for (j in 0 until versionCount) {
                                                            var version = versions.optInt(j, -1)
                                                            if (version == -1) {
                                                                val versionString = versions.optString(j)
                                                                if (!KeyValueCodec.isNullOrEmpty(versionString)) {
                                                                    try {
                                                                        version = versionString.toInt()
                                                                    } catch (e: NumberFormatException) {
                                                                        SdkConfig.loggingBehaviors
                                                                        version = -1
                                                                    }
                                                                }
                                                            }
                                                            versionSpec[j] = version
                                                        }
                                                    }
                                                    DialogConfig(dialogName, featureName, fallbackUri, versionSpec)
                                                } else null
                                            } else null
                                        }
                                    // Configs are grouped by dialog name, then by feature name; a
                                    // later entry with the same pair replaces the earlier one.
                                    if (dialogConfig != null) {
                                        val dialogName = dialogConfig.dialogName
                                        var featureMap = dialogConfigMap[dialogName]
                                        if (featureMap == null) {
                                            featureMap = HashMap()
                                            dialogConfigMap[dialogName] = featureMap
                                        }
                                        featureMap[dialogConfig.featureName] = dialogConfig
                                    }
                                }
                            }
                        }
                        val bookmarkIconUrl = json.optString("smart_login_bookmark_icon_url")
                        val menuIconUrl = json.optString("smart_login_menu_icon_url")
                        val updateMessage = json.optString("sdk_update_message")
                        json.optString("aam_rules")
                        json.optString("suggested_events_setting")
                        json.optString("restrictive_data_filter_params")
                        AppSettingsManager.parseRuleList(
                            json.optJSONObject("protected_mode_rules"),
                            "standard_params"
                        )
                        AppSettingsManager.parseRuleList(
                            json.optJSONObject("protected_mode_rules"),
                            "maca_rules"
                        )
                        val autoLogSettings = HashMap<String, Boolean>()
                        // isNull is true both for a missing key and for JSON null, so only present
                        // values are read; a value getBoolean cannot read throws JSONException and
                        // is left out of the map.
                        if (!json.isNull("auto_log_app_events_default")) {
                            try {
                                autoLogSettings.put(
                                    "auto_log_app_events_default",
                                    json.getBoolean("auto_log_app_events_default")
                                )
                            } catch (e: JSONException) {
                                SdkConfig.loggingBehaviors
                            }
                        }
                        if (!json.isNull("auto_log_app_events_enabled")) {
                            try {
                                autoLogSettings.put(
                                    "auto_log_app_events_enabled",
                                    json.getBoolean("auto_log_app_events_enabled")
                                )
                            } catch (e: JSONException) {
                                SdkConfig.loggingBehaviors
                            }
                        }
                        autoLogSettings.isEmpty()
                        AppSettingsManager.parseRuleList(
                            json.optJSONObject("protected_mode_rules"),
                            "blocklist_events"
                        )
                        AppSettingsManager.parseRuleList(
                            json.optJSONObject("protected_mode_rules"),
                            "redacted_events"
                        )
                        AppSettingsManager.parseRuleList(
                            json.optJSONObject("protected_mode_rules"),
                            "sensitive_params"
                        )
                        AppSettingsManager.parseRuleList(
                            json.optJSONObject("protected_mode_rules"),
                            "standard_params_schema"
                        )
                        AppSettingsManager.parseRuleList(
                            json.optJSONObject("protected_mode_rules"),
                            "standard_params_blocked"
                        )
                        val protectedModeRules = json.optJSONObject("protected_mode_rules")
                        if (protectedModeRules != null && !protectedModeRules.isNull("vvp_config")) {
                            protectedModeRules.optString("vvp_config", null)
                        }
                        // These parameter lists come from app_events_config, which is null when
                        // that key is absent; the two dedup calls differ only in the test flag.
                        val currencyParams = AppSettingsManager.parseParameterList(appEventsConfig, "fb_currency")
                        val valueParams = AppSettingsManager.parseParameterList(appEventsConfig, "_valueToSum")
                        val dedupParams = AppSettingsManager.parseDedupParameters(appEventsConfig, false)
                        val testDedupParams = AppSettingsManager.parseDedupParameters(appEventsConfig, true)
                        val eventsConfig = json.optJSONObject("app_events_config")
                        // Null only when app_events_config is absent or reading it fails; a config
                        // without the key gives 0, optLong's default.
                        val dedupWindowMillis: Long? = if (eventsConfig != null) {
                            try {
                                eventsConfig.optLong("iap_manual_and_auto_log_dedup_window_millis")
                            } catch (e1: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                        val settings = com.google.firebase.messaging.w_2(
                            implicitLogging,
                            nuxContent,
                            sessionTimeout,
                            loginOptions,
                            dialogConfigMap,
                            featureBit8,
                            classification,
                            bookmarkIconUrl,
                            menuIconUrl,
                            featureBit16,
                            featureBit32,
                            eventMapping,
                            updateMessage,
                            currencyParams,
                            valueParams,
                            dedupParams,
                            testDedupParams,
                            dedupWindowMillis
                        )
                        // Cached under the chosen application id, replacing any earlier entry for
                        // it, and SdkConfig is notified only after the put.
                        AppSettingsManager.fetchedSettings.put(applicationId, settings)
                        SdkConfig.onSettingsFetched()
                    } catch (th: Throwable) {
                        throw th
                    }
                }
            }

            // Runs only when the guard allows UserDataStore; an uninitialized store gets a warning
            // and initStore before the cache is cleared, and everything thrown in the try is
            // swallowed.
            4 -> if (!SdkGuard.isBlocked(UserDataStore::class.java)) {
                try {
                    if (!UserDataStore.initialized.get()) {
                        Log.w("i", "initStore should have been called before calling setUserData")
                        UserDataStore.instance.initStore()
                    }
                    UserDataStore.cache.clear()
                    throw UninitializedPropertyAccessException(
                        "lateinit property sharedPreferences has not been initialized"
                    )
                } catch (throwable: Throwable) {
                }
            }

            // Kind 5 goes to AndroidThreadChecker; every other unmatched kind, negative ones
            // included, goes to SentryNdk.
            5 -> AndroidThreadChecker.a()
            else -> SentryNdk.a()
        }
    }
}
