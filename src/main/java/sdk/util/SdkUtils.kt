/*
 * Gathers device, network and install data into one cached payload, keeps statistic records, and
 * reads a channel value from the APK Signing Block of the installed package. collectDeviceInfo
 * runs once while DeviceInfoCache.deviceInfo is null. It fills the shared DataModelHolder.current,
 * swaps in a new DataRecord copied from it, starts background fetch and collect threads, resolves
 * device and unique ids under a lock, and writes everything into that record's event payload. The
 * APK path runs readApkChannel, then findSigningBlock, then parseSigningBlockPairs, with readFully
 * doing each positional read on the one FileChannel. The statistic helpers return quietly on a
 * null task, and stashStatistic and uploadStatistic are synchronized on the companion object.
 */
package sdk.util

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.support.v4.media.session.b_2
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import apkextra.ApkExtraReader
import click.ClickInfo
import clicksource.ClickSources
import clickstore.ClickStore
import collect.CollectTask
import compat.BundleCompat34
import configloader.ConfigLoader
import datamodel.DataModelHolder
import datamodel.RecordInitializer
import deviceid.DeviceIdProvider
import deviceid.DeviceIds
import deviceinfo.DeviceInfoCache
import emptymodule.EmptyModules
import executor.TaskExecutor
import fetch.FetchTask
import fetchconfig.FetchConfig
import identity.UniqueId
import jsonformat.DiscriminatorMode
import jsonformat.JsonFormat
import jsonformat.JsonPrinter
import jsonformat.PrinterBuilder
import jsonformat.PrinterOptions
import logging.SdkLogger
import statistic.StatisticTask
import switches.FeatureSwitches
import uniqueid.UniqueIdCache
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.Inet6Address
import java.net.NetworkInterface
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the byte-level compare, write and read operations. matches builds on
 * compareBytes, and the companion object holds static helpers that do not depend on any instance.
 */
abstract class SdkUtils {
    /**
     * 比较指定缓冲区中的数据
     *
     * @return 0 表示相等
     * */
    abstract fun compareBytes(srcOffset: Int, buffer: ByteArray, offset: Int): Int

    /**
     * 是否匹配
     * */
    fun matches(srcOffset: Int, buffer: ByteArray, offset: Int): Boolean {
        // True only when compareBytes reports exactly 0. Any other value, positive or negative,
        // counts as a mismatch.
        return 0 == compareBytes(srcOffset, buffer, offset)
    }

    /**
     * 写入缓冲区
     * */
    abstract fun writeBytes(s: String, buffer: ByteArray, offset: Int, maxLen: Int): Int

    /**
     * 读取字符串
     * */
    abstract fun readString(srcOffset: Int, buffer: ByteArray, offset: Int): String?

    companion object {
        @JvmStatic
        fun createJsonPrinter(configureBlock: PrinterBuilder.() -> Unit): JsonPrinter {
            // The builder is seeded with every default option and the default module, so
            // configureBlock changes only the fields it assigns.
            val defaultOptions = JsonFormat.DEFAULT
            val option = defaultOptions.options
            val defaultIndent = option.indent
            val builder = PrinterBuilder().apply {
                allowTrailingComma = option.allowTrailingComma
                ignoreUnknownKeys = option.ignoreUnknownKeys
                enumAsInt = option.enumAsInt
                ignoreNulls = option.ignoreNulls
                indent = defaultIndent
                classDiscriminator = option.classDiscriminator
                classDiscriminatorMode = option.classDiscriminatorMode
                useArrayPolymorphism = option.useArrayPolymorphism
                serializersModule = defaultOptions.module
            }
            builder.configureBlock()
            // The indent may not differ from the default after configureBlock runs. Assigning any
            // other indent string makes the call throw instead of returning a printer.
            if (builder.indent != defaultIndent) {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            val options = PrinterOptions(
                builder.allowTrailingComma,
                builder.enumAsInt,
                builder.ignoreNulls,
                builder.ignoreUnknownKeys,
                builder.indent,
                builder.classDiscriminator,
                builder.useArrayPolymorphism,
                builder.classDiscriminatorMode
            )
            val module = builder.serializersModule
            val printer = JsonPrinter(options, module)
            // Both branches return the same printer. A non-empty serializers module does not
            // change the result.
            if (module == EmptyModules.EMPTY) {
                return printer
            }
            DiscriminatorMode.NONE
            return printer
        }

        // 获取联网方式
        @JvmStatic
        fun getNetworkType(context: Context?): String {
            // Result codes: "0" for a null context, no active network or any other network type;
            // "1" for mobile; "2" for Wi-Fi; "3" for Wi-Fi when a SIM is present, the permission
            // is granted and mobile data is on.
            val type = "0"
            if (context == null) {
                return type
            }
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            if (info == null) {
                return type
            }
            when (info.type) {
                ConnectivityManager.TYPE_MOBILE -> {
                    return "1"
                }
                ConnectivityManager.TYPE_WIFI -> {
                    try {
                        var simState = true
                        val telMag =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        if (TelephonyManager.SIM_STATE_ABSENT == telMag.simState) {
                            simState = false
                        }
                        val phoneState =
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CHANGE_NETWORK_STATE
                            )
                        // 通过反射读取移动数据开关
                        val getMobileDataEnabledMethod =
                            ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
                        // The method is private on ConnectivityManager, so it must be made
                        // accessible before invoke. A lookup or invoke failure goes to the catch
                        // and the result falls back to "2".
                        getMobileDataEnabledMethod.isAccessible = true
                        val dataEnable = getMobileDataEnabledMethod.invoke(manager) as Boolean?
                        if (simState && phoneState == PackageManager.PERMISSION_GRANTED && dataEnable!!) {
                            return "3"
                        }
                    } catch (e: Throwable) {
                        LogUtils.error(e)
                    }
                    return "2"
                }
                else -> {
                    return type
                }
            }
        }

        /**
         * 收集设备信息，结果缓存在 [DeviceInfoCache.deviceInfo]
         * */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
        fun collectDeviceInfo(context: Context) {
            // The whole collection runs only while nothing is cached. Once the payload is stored
            // at the end, later calls skip straight to the final null check.
            if (DeviceInfoCache.deviceInfo == null) {
                // ConfigLoader.load fills this config later, and its enabled flag decides whether
                // the fetch thread starts.
                val fetchConfig = FetchConfig(4)
                // wlan0 上以 fe80 开头的本地链路 IPv6 地址
                var linkLocalAddress: String? = null
                try {
                    val wlan = NetworkInterface.getByName("wlan0")
                    if (wlan != null) {
                        val addresses = wlan.inetAddresses
                        if (addresses != null) {
                            // Every address is scanned and the last matching one is kept when
                            // wlan0 has several link-local addresses.
                            while (addresses.hasMoreElements()) {
                                val address = addresses.nextElement()
                                if (address is Inet6Address && address.isLinkLocalAddress) {
                                    val hostAddress = address.hostAddress
                                    if (hostAddress != null && hostAddress.startsWith("fe80")) {
                                        linkLocalAddress = hostAddress
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // An empty string is stored when wlan0 is missing, has no matching address, or the
                // lookup threw.
                DataModelHolder.current.ipv6 = linkLocalAddress ?: ""
                // Boot time is wall-clock now minus time since boot. For example, 1700000000000
                // minus 3600000 gives the epoch milliseconds of a boot one hour earlier.
                DataModelHolder.current.bootTime =
                    (System.currentTimeMillis() - SystemClock.elapsedRealtime()).toString()
                // The value stays -1, stored as "-1", when the storage path or StatFs throws. The
                // empty catch swallows the failure.
                var totalStorage = -1L
                try {
                    val externalStorageDirectory = Environment.getExternalStorageDirectory()
                    totalStorage = StatFs(externalStorageDirectory.path).totalBytes
                } catch (e: Throwable) {
                }
                DataModelHolder.current.storageTotal = totalStorage.toString()
                // totalMem stays at its default of 0 when the service is not an ActivityManager.
                val memoryInfo = ActivityManager.MemoryInfo()
                val activityService = context.getSystemService(Context.ACTIVITY_SERVICE)
                if (activityService is ActivityManager) {
                    activityService.getMemoryInfo(memoryInfo)
                }
                DataModelHolder.current.memoryTotal = memoryInfo.totalMem.toString()

                // 记录指定应用的安装与更新时间
                val installs = JSONArray()
                try {
                    // Keys are package names and values are the short codes written as "n".
                    // Because this is a HashMap, the installs array does not follow the order in
                    // which entries were put.
                    val apps = HashMap<String, String>()
                    apps["com.ss.android.ugc.aweme"] = "a"
                    apps["com.ss.android.ugc.aweme.lite"] = "al"
                    apps["com.dragon.read"] = "r"
                    apps["com.ss.android.article.news"] = "n"
                    apps["com.ss.android.article.lite"] = "nl"
                    val packageManager = context.packageManager
                    for (entry in apps.entries) {
                        try {
                            // getPackageInfo throws for a package that is not installed. The inner
                            // catch skips that package, so only installed apps appear in the
                            // array.
                            val packageInfo = packageManager.getPackageInfo(entry.key, 0)
                            val firstInstallTime = packageInfo.firstInstallTime
                            val item = JSONObject()
                            item.put("n", entry.value)
                            item.put("i", firstInstallTime)
                            // Only the entries coded "a" and "n" also carry the last update time
                            // under "u".
                            if (entry.value == "a" || entry.value == "n") {
                                item.put("u", packageInfo.lastUpdateTime)
                            }
                            installs.put(item)
                        } catch (e: Throwable) {
                        }
                    }
                    // If the outer block throws, installList keeps whatever value the current
                    // record already had.
                    DataModelHolder.current.installList = installs
                } catch (e: Throwable) {
                }

                // A new record replaces the current one. Its fields start empty, its two lazy
                // fields are bound to RecordInitializer with modes 1 and 0, and then the values
                // collected above are copied from the previous record.
                val previous = DataModelHolder.current
                val record = DataRecord()
                record.ipv6 = ""
                record.storageTotal = ""
                record.memoryTotal = ""
                record.bootTime = ""
                record.installList = JSONArray()
                record.flags = IntArray(0)
                record.eventPayload = lazy(RecordInitializer(record, 1))
                record.baseInfo = lazy(RecordInitializer(record, 0))
                record.ipv6 = previous.ipv6
                record.storageTotal = previous.storageTotal
                record.memoryTotal = previous.memoryTotal
                record.bootTime = previous.bootTime
                record.installList = previous.installList
                record.flags = previous.flags
                record.applyState(record.state)
                // From here on, DataModelHolder.current is the new record, so the eventPayload
                // read later belongs to it and not to the previous one.
                DataModelHolder.current = record

                ConfigLoader.load(fetchConfig)
                // The fetch thread runs only when the loaded config is enabled. The collect thread
                // below always starts, and both run alongside the rest of this method.
                if (fetchConfig.enabled) {
                    val callback = UniqueIdCache(3)
                    Thread(FetchTask(1, context, callback, false)).start()
                }
                val current = DataModelHolder.current
                Thread(CollectTask(context, 1)).start()

                val packageName = context.packageName
                val packageManager = context.packageManager
                val applicationInfo = packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                // The SDK version comes from the app's manifest meta-data. It is "0" when the
                // meta-data or the key is missing.
                val sdkVersion = applicationInfo?.metaData
                    ?.getString("hume_convert.AppConvert.sdk.version") ?: "0"

                // The value already held in b_2.openUdid is reused when non-empty; otherwise it is filled
                // from the provider or ANDROID_ID and stored back.
                var openUdid = b_2.openUdid
                if (TextUtils.isEmpty(openUdid)) {
                    try {
                        val provider = b_2.settings.deviceIdProvider as DeviceIdProvider?
                        openUdid = if (provider != null) {
                            DeviceIds.readId(provider.source)
                        } else {
                            val androidId: String =
                                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                            androidId
                        }
                        // The resolved value is stored back, so the unique-id step below finds it
                        // without resolving again.
                        b_2.openUdid = openUdid
                    } catch (e: Exception) {
                        // A failure is logged only when a logger is configured, and openUdid then
                        // keeps its empty value.
                        if (b_2.settings.logger != null) {
                            SdkLogger.log(Log.ERROR, e)
                        }
                    }
                }

                // 应用唯一 ID：优先读缓存，其次 android_id，最后随机生成
                var uniqueId: UniqueId? = null
                // The lock lets concurrent callers agree on one id. The first caller resolves and
                // persists it, and later callers read UniqueIdCache.cached.
                synchronized(UniqueIdCache.lock) {
                    uniqueId = UniqueIdCache.cached
                    if (uniqueId == null) {
                        val sharedPreferences = context.getSharedPreferences("sp_name_app_unique_id", 0)
                        // "NULL" is the default returned when nothing is stored, so it marks a
                        // missing id. A stored source may still be "NULL" if only the id key was
                        // written.
                        val storedId = sharedPreferences.getString("app_unique_id", "NULL")
                        if ("NULL" != storedId) {
                            val storedSource = sharedPreferences.getString("app_unique_id_source", "NULL")
                            uniqueId = UniqueId(storedSource, storedId)
                            UniqueIdCache.cached = uniqueId
                        } else {
                            // This resolves the device id the same way as above, either provider
                            // or ANDROID_ID, when the earlier step left it empty.
                            var deviceId = b_2.openUdid
                            if (TextUtils.isEmpty(deviceId)) {
                                try {
                                    val provider = b_2.settings.deviceIdProvider as DeviceIdProvider?
                                    deviceId = if (provider != null) {
                                        DeviceIds.readId(provider.source)
                                    } else {
                                        val androidId: String = Settings.Secure.getString(
                                            context.contentResolver,
                                            Settings.Secure.ANDROID_ID
                                        )
                                        androidId
                                    }
                                    b_2.openUdid = deviceId
                                } catch (e: Exception) {
                                    if (b_2.settings.logger != null) {
                                        SdkLogger.log(Log.ERROR, e)
                                    }
                                }
                            }
                            val generated = if (deviceId != null && deviceId.length > 0) {
                                UniqueId("android_id", deviceId)
                            } else {
                                // A UUID string without dashes is 32 hex characters. Keeping the
                                // first 16 gives the random id, for example "3f2a9c0d1b7e4f56".
                                val randomId = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                                UniqueId("random_id", randomId)
                            }
                            UniqueIdCache.cached = generated
                            // The id is persisted so later runs take the stored-value branch
                            // instead of creating a new random id.
                            sharedPreferences.edit()
                                .putString("app_unique_id_source", UniqueIdCache.cached?.source)
                                .putString("app_unique_id", UniqueIdCache.cached?.value)
                                .apply()
                            uniqueId = UniqueIdCache.cached
                        }
                    }
                }

                // Reading eventPayload.value triggers the record's lazy initializer, and all the
                // fields below are put onto that object.
                val payload = current.eventPayload.value
                val convertPreferences = context.getSharedPreferences("sp_name_bd_convert_hume_sdk", 0)
                // 首次从安装包附加信息中读取 click_id，之后读取已保存的值
                val clickInfo: ClickInfo = run read@{
                    // has_read is set after the first read, whether the extra parsed, was blank or
                    // was not valid JSON; later calls then go to ClickStore.
                    if (!convertPreferences.getBoolean("has_read", false)) {
                        try {
                            // The trim predicate removes leading and trailing characters with
                            // codes at or below a space, including control characters.
                            val extra = ApkExtraReader.readExtra(context).trim { it <= ' ' }
                            if (!TextUtils.isEmpty(extra)) {
                                // Invalid JSON throws JSONException, which is caught below.
                                // has_read is then still set, so later calls use ClickStore.
                                val json = JSONObject(extra)
                                // optString returns an empty string for a missing key, so a
                                // partial extra still yields a ClickInfo.
                                val clickId = json.optString("click_id")
                                val clickIdNature = json.optString("click_id_nature")
                                val channelId = json.optString("hume_channel_id")
                                // Source 1 marks the click data as coming from the package extra.
                                // It is saved to ClickStore so later calls can load it.
                                val info = ClickInfo(clickId, clickIdNature, channelId, 1)
                                ClickStore.save(context, info)
                                convertPreferences.edit().putBoolean("has_read", true).apply()
                                return@read info
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        convertPreferences.edit().putBoolean("has_read", true).apply()
                    }
                    ClickStore.load(context)
                }
                if (b_2.settings.debug) {
                    Log.d("Convert:Event", "click_id fetch")
                }
                payload.put("click_id", clickInfo.clickId ?: "")
                var clickSource: String? = null
                // Source 0 has no name, so click_id_source is written as an empty string.
                if (clickInfo.source != 0) {
                    clickSource = ClickSources.nameOf(clickInfo.source)
                }
                payload.put("click_id_source", clickSource ?: "")
                payload.put("click_id_nature", clickInfo.clickIdNature ?: "")
                payload.put("model", Build.MODEL)
                payload.put("device_brand", Build.BRAND)
                // The SDK level is written as a string, for example "34".
                payload.put("os_version", "" + Build.VERSION.SDK_INT)
                payload.put("os_name", "android")
                payload.put("sdk_version", sdkVersion)
                payload.put("app_channel", clickInfo.channel ?: "")
                payload.put("app_package", packageName)
                try {
                    // If the package lookup fails, app_version and app_install_time are simply
                    // left out of the payload.
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    payload.put("app_version", packageInfo.versionName)
                    payload.put("app_install_time", packageInfo.firstInstallTime.toString())
                } catch (e: PackageManager.NameNotFoundException) {
                }
                payload.put("open_udid", openUdid)
                // Both branches of the synchronized block assign uniqueId, so it is set by this
                // point.
                val resolvedId = uniqueId!!
                payload.put("app_unique_id_source", resolvedId.source)
                payload.put("app_unique_id", resolvedId.value)
                payload.put("ipv6", "{}")
                payload.put("oaid", DeviceInfoCache.oaid)
                payload.put("u_t", JSONObject())
                // Caching the payload makes the check at the top skip collection on every later
                // call.
                DeviceInfoCache.deviceInfo = payload
            }
            // Whenever the method returns normally, the cache is non-null: either the collected
            // payload or an empty JSONObject.
            if (DeviceInfoCache.deviceInfo == null) {
                DeviceInfoCache.deviceInfo = JSONObject()
            }
        }

        // The method is synchronized on the companion object, so it never runs at the same time as
        // uploadStatistic.
        @Synchronized
        @JvmStatic
        fun stashStatistic(
            context: Context?,
            task: StatisticTask?,
            eventExtras: String?,
            agcpAppId: String?
        ) {
            // A null context or task returns without logging either message.
            if(context == null || task == null) {
                return
            }
            LogUtils.info("mspl", "StatisticManager stash start")
            // With the switch on, the stash runs later on TaskExecutor. With it off, the record is
            // turned into a report with eventExtras and stashed on this thread, and any failure is
            // only logged.
            if (FeatureSwitches.getInstance().isEnabled()) {
                TaskExecutor.execute(StashTask(context, task, eventExtras, agcpAppId))
            } else {
                try {
                    StatisticStore.stash(context, task.record.toReport(eventExtras), agcpAppId)
                } catch (throwable: Throwable) {
                    LogUtils.error(throwable)
                }
            }
            LogUtils.info("mspl", "StatisticManager stash finish")
        }

        @Synchronized
        @JvmStatic
        fun uploadStatistic(
            context: Context?, task: StatisticTask?, eventExtras: String?, agcpAppId: String?
        ) {
            if(context == null) {
                return
            }
            // The record is uploaded on the calling thread while the companion lock is held.
            StatisticUploader.upload(context, task!!.record, eventExtras, agcpAppId)
        }

        @JvmStatic
        fun putLogValue(task: StatisticTask?, key: String, section: String, value: String) {
            if (task == null) {
                return
            }
            // The value is filed under key and section, as addDetail does for the two throwable
            // helpers below.
            task.record.addDetail(key, section, value)
        }

        @JvmStatic
        fun putBizValue(task: StatisticTask?, bizData: String) {
            if (task == null) {
                return
            }
            task.record.addValue("biz", bizData)
        }

        @JvmStatic
        fun putPairValue(task: StatisticTask?, key: String, valueDetail: String, value: String) {
            if (task == null) {
                return
            }
            // Detail and value are joined with a pipe. For example, "timeout" and "3" become
            // "timeout|3".
            task.record.addValue(key, "$valueDetail|$value")
        }

        @JvmStatic
        fun putThrowableValue(task: StatisticTask?, key: String, errorType: String, e: Throwable?) {
            if (task == null) {
                return
            }
            // The throwable is turned into stack-trace text before it is stored under the key and
            // error type.
            task.record.addDetail(key, errorType, DataRecord.stackTraceOf(e))
        }

        @JvmStatic
        fun putBizThrowable(task: StatisticTask?, errorType: String, e: Throwable?, detail: String) {
            if (task == null) {
                return
            }
            // The value reads "detail: trace" under the fixed "biz" key.
            task.record.addDetail("biz", errorType, "$detail: ${DataRecord.stackTraceOf(e)}")
        }

        @JvmStatic
        fun requireNonNegative(size: Long, name: String?) {
            // Zero passes. For example, -1 with name "len" throws with the message "len (-1) must
            // be >= 0".
            if (size < 0) {
                throw IllegalArgumentException("$name ($size) must be >= 0")
            }
        }

        @JvmStatic
        fun requireExactRounding(check: Boolean) {
            // Throws when check is false, which means the rounding mode did not allow rounding
            // that was needed.
            if (!check) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun findSigningBlock(channel: FileChannel): Pair<ByteBuffer, Long> {
            // This is the size of the whole file in bytes.
            val document = channel.size()
            // 22 bytes is the fixed length of an EOCD record with no comment, so a smaller file
            // cannot hold one.
            if (document < 22) {
                throw java.lang.IllegalStateException("APK too small for ZIP EOCD record")
            }

            // Find the ZIP End of Central Directory (EoCD) record.
            val maxEocdOffset = document - 22
            // The comment length is a 16-bit field, so at most 65535 comment bytes are searched,
            // moving back one byte at a time. A 1000-byte file with no comment matches at offset
            // 978 on the first try.
            val maxCommentSize = Math.min(maxEocdOffset, 65535L)
            var commentSize = 0L
            var eocdFound = false
            while (commentSize <= maxCommentSize) {
                val eocdOffset = maxEocdOffset - commentSize
                val magicBuf = ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                readFully(channel, magicBuf, eocdOffset)
                if (magicBuf.getInt(0) == 0x06054b50) {
                    // The comment length field must match the distance to the end of the file.
                    val commentLengthBuf = ByteBuffer.allocate(2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                    readFully(channel, commentLengthBuf, eocdOffset + 20)
                    // The 16-bit field is read unsigned, so a comment length of 65535 is not taken
                    // as negative.
                    if ((commentLengthBuf.getShort(0).toInt() and 0xffff).toLong() == commentSize) {
                        eocdFound = true
                        break
                    }
                }
                commentSize++
            }
            if (!eocdFound) {
                throw IllegalStateException("ZIP EOCD record not found")
            }

            // Read the ZIP Central Directory offset field of the ZIP EoCD record.
            val cdSizeBuf = ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            // The EOCD starts at size minus commentSize minus 22, and its central directory offset
            // field is 16 bytes in. That places the field at size minus commentSize minus 6.
            readFully(channel, cdSizeBuf, channel.size() - commentSize - 6)
            // The 32-bit offset is masked to read it unsigned.
            val cdStartOffset = (cdSizeBuf.getInt(0).toLong()) and 0xffffffffL

            // Find the APK Signing Block. The block immediately precedes the ZIP Central Directory.
            // The size of the block is encoded as an uint64 at its beginning and end.
            if (cdStartOffset < 32) {
                throw java.lang.IllegalStateException("APK too small for APK Signing Block. offset=$cdStartOffset")
            }

            // The 24 bytes just before the central directory hold the 8-byte block size followed
            // by the 16-byte magic, and both magic halves must match.
            val uint64BeforeCdBuf = ByteBuffer.allocate(24).order(java.nio.ByteOrder.LITTLE_ENDIAN) // size followed by magic
            readFully(channel, uint64BeforeCdBuf, cdStartOffset - uint64BeforeCdBuf.capacity())
            if ((uint64BeforeCdBuf.getLong(8) != 2334950737559900225L ||
                        uint64BeforeCdBuf.getLong(16) != 3617552046287187010L)
            ) {
                throw java.lang.IllegalStateException("No APK Signing Block before ZIP Central Directory")
            }
            // The stored size counts every byte after the leading size field, so the whole block
            // is blockSize plus 8 bytes.
            val blockSize = uint64BeforeCdBuf.getLong(0)
            if (blockSize < uint64BeforeCdBuf.capacity() || blockSize > Int.MAX_VALUE - 8) {
                throw java.lang.IllegalStateException("APK Signing Block size out of range: $blockSize")
            }
            val sizeIncludedInFooter = (blockSize + 8).toInt()
            // For example, blockSize 4096 with the central directory at 10000 gives a start of
            // 10000 minus 4104, which is 5896.
            val startOffset: Long = cdStartOffset - sizeIncludedInFooter
            if (startOffset < 0) {
                throw IllegalStateException("APK Signing Block offset out of range: $startOffset")
            }
            val result = ByteBuffer.allocate(sizeIncludedInFooter).order(
                java.nio.ByteOrder.LITTLE_ENDIAN
            )
            readFully(channel, result, startOffset)
            // The leading size field must equal the footer copy, or the block is rejected.
            val size1 = result.getLong(0)
            if (size1 != blockSize) {
                throw java.lang.IllegalStateException("APK Signing Block sizes do not match: $size1 vs $blockSize")
            }
            // The buffer's position is left at its end by readFully. Later reads use absolute
            // indexes, and the start offset is returned with it.
            return Pair(result, startOffset)
        }

        /**
         * Parses id-value pairs contained in the provided APK Signing Block.
         * */
        @JvmStatic
        fun parseSigningBlockPairs(apkSigningBlock: ByteBuffer): LinkedHashMap<Int, ByteBuffer> {
            if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
                throw java.lang.IllegalStateException("ByteBuffer byte order must be little endian")
            }
            // 要剥离 BlockSizeValue 和 MagicField
            val end = apkSigningBlock.capacity() - 24
            if (end < 8) {
                throw IllegalArgumentException("end < start: $end < 8")
            }
            if (end > apkSigningBlock.capacity()) {
                throw IllegalArgumentException("end > capacity: $end > ${apkSigningBlock.capacity()}")
            }
            // The caller's limit and position are saved and restored in finally, so the input
            // buffer is left as it was.
            val originalLimit = apkSigningBlock.limit()
            val originalPosition = apkSigningBlock.position()
            val result = try {
                apkSigningBlock.position(0)
                apkSigningBlock.limit(end)
                apkSigningBlock.position(8)
                // The slice copies the source byte order so its length and id reads stay
                // little-endian.
                apkSigningBlock.slice().order(apkSigningBlock.order())
            } finally {
                apkSigningBlock.position(0)
                apkSigningBlock.limit(originalLimit)
                apkSigningBlock.position(originalPosition)
            }

            // Parse the key-value pairs contained within the sign block
            val pairs = LinkedHashMap<Int, ByteBuffer>()
            var offset = 0
            // Each entry is an 8-byte length, then a 4-byte id, then length minus 4 value bytes.
            while (result.hasRemaining()) {
                // This counts entries from 1 and is used only in error messages.
                offset++
                if (result.remaining() < 8) {
                    throw java.lang.IllegalStateException("Insufficient data to read APK Signing Block entry #$offset")
                }

                val lenLong = result.long
                // The length must at least cover the 4-byte id. Values above Int.MAX_VALUE cannot
                // be sliced.
                if (lenLong < 4 || lenLong > Int.MAX_VALUE) {
                    throw java.lang.IllegalStateException("APK Signing Block entry #$offset size out of range: $lenLong")
                }

                val len = lenLong.toInt()
                // The next entry's position is taken before the id is read, so the loop always
                // advances by exactly len bytes.
                val nextEntryPos = result.position() + len
                if (len > result.remaining()) {
                    throw java.lang.IllegalStateException("APK Signing Block entry #$offset size out of range: $len")
                }

                val id = result.int
                val size = len - 4
                if (size < 0) {
                    throw IllegalArgumentException("size: $size")
                }
                val entryLimit = result.limit()
                val entryPosition = result.position()
                val valueEnd = size + entryPosition
                // This rejects a value end that overflowed or runs past the current limit.
                if (valueEnd < entryPosition || valueEnd > entryLimit) {
                    throw BufferUnderflowException()
                }
                val value = try {
                    // The limit is narrowed to the value bytes so the slice covers only them. The
                    // outer limit is restored in finally for the next entry.
                    result.limit(valueEnd)
                    val slice = result.slice().order(result.order())
                    result.position(valueEnd)
                    slice
                } finally {
                    result.limit(entryLimit)
                }
                // A repeated id replaces the earlier value but keeps its original place in the
                // map.
                pairs[id] = value
                result.position(nextEntryPos)
            }
            return pairs
        }

        @JvmStatic
        fun readApkChannel(context: Context): String {
            val applicationInfo = context.applicationInfo
            var result = ""
            // An empty string is returned when there is no application info or source path.
            if (applicationInfo != null && applicationInfo.sourceDir != null) {
                val file = File(applicationInfo.sourceDir)
                val raw: String? = try {
                    // use closes the file after the block is read, including on failure.
                    RandomAccessFile(file, "r").use { f ->
                        val fileChannel: FileChannel = f.channel
                        val blockSize = findSigningBlock(fileChannel)
                        val blockPairs = parseSigningBlockPairs(blockSize.first)
                        val convChannelId = 1896449981
                        // A missing id makes the raw value null, which leaves the result empty.
                        val buf = blockPairs[convChannelId]
                        if (buf != null) {
                            // The copy is read from a slice so the stored buffer's position does
                            // not move.
                            val slice = buf.slice()
                            val buffer = ByteArray(slice.remaining())
                            slice.get(buffer)
                            String(buffer, Charsets.UTF_8)
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while finding or parsing the block is logged at debug level, and
                    // the value becomes null.
                    Log.d("ApkChannel", "read distribution channel failed: ${e.message}")
                    null
                }
                // Quotes and '#' characters are removed and whitespace is trimmed before the
                // Base64 check.
                val channel = if (raw != null) raw.replace("\"", "").replace("#", "").trim() else null
                // Checks the channel if it's encoded or plaintext
                if (channel != null && channel.length != 0) {
                    result = try {
                        // A value that decodes as Base64 is used decoded, trimmed and lowercased.
                        // If decoding throws, the catch uses the cleaned text lowercased.
                        String(Base64.decode(channel.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), Charsets.UTF_8)
                            .trim().lowercase(Locale.ROOT)
                    } catch (e: Exception) {
                        channel.lowercase(Locale.ROOT)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String, cls: Class<out Parcelable>): Any? {
            // From API 34 the typed lookup is used. Below that, the untyped lookup returns null
            // when the object is not an instance of cls.
            if (android.os.Build.VERSION.SDK_INT >= 34) {
                return BundleCompat34.getParcelable(bundle, key, cls)
            }

            return bundle.getParcelable<Parcelable>(key)?.takeIf { cls.isInstance(it) }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(channel: FileChannel, dst: ByteBuffer, offset: Long) {
            // This sets the shared channel position, so callers must not interleave reads on the
            // same channel.
            channel.position(offset)
            // A single read may fill only part of dst, so the loop repeats until dst is full. An
            // end-of-stream result of -1 throws EOFException.
            while (dst.hasRemaining()) {
                val count = channel.read(dst)
                if (count < 0) throw EOFException("Unexpected EOF at position=$offset")
            }
        }
    }
}
