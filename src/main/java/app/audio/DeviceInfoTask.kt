/*
 * Does two unrelated jobs, chosen by kind, and casts first and second to the types each job needs.
 * Kind 0 replies to a Flutter call with device hardware info, which is built once and then reused
 * from the activity's cache. Any other kind returns a map from each JsonNames alternative name to
 * the index of the descriptor element that declares it.
 */
package app.audio

import android.os.Build
import com.telsavan.ai.MainActivity
import io.flutter.plugin.common.MethodChannel
import V4.HuaweiRiskChecker
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Kind 0 replies with the cached device/GPU info; any other kind builds the
 * map from suggested JSON names to element indices of a descriptor.
 */
class DeviceInfoTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = first as MainActivity
            val result = second as MethodChannel.Result
            // The map is stored on the activity the first time it is built, so later calls reuse
            // the same values without reading Build again.
            val gpuInfo = activity.cachedGpuInfo ?: mapOf(
                "gpu_renderer" to "",
                "gpu_vendor" to "",
                "gpu_version" to "",
                // Android 没有普通应用可直接查询 GPU 的安全接口。
                "gpu_source" to "unavailable_android_no_safe_api",
                "hardware" to Build.HARDWARE,
                "soc_manufacturer" to (if (Build.VERSION.SDK_INT >= 31) Build.SOC_MANUFACTURER else ""),
                "huawei_high_risk_match" to HuaweiRiskChecker.matchesHighRisk(
                    Build.VERSION.SDK_INT,
                    if (Build.VERSION.SDK_INT >= 31) Build.SOC_MANUFACTURER else ""
                ),
                "board" to Build.BOARD,
                "product" to Build.PRODUCT,
                "device" to Build.DEVICE
            ).also { activity.cachedGpuInfo = it }
            // runOnUiThread returns Unit, so kind 0 gives the caller nothing beyond the reply sent
            // through result.
            activity.runOnUiThread(ResultReplyTask(result, gpuInfo, 0))
        }
        else -> {
            val f = first as SerialDescriptor
            val serialNames = second as Json
            val map = mutableMapOf<String, Int>()
            val propertyNamesCount = f.elementsCount
            X8.k_2.h(f, serialNames)
            for (i in 0 until propertyNamesCount) {
                f.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach {
                    val entityName = if (f.kind == SerialKind.ENUM) "enum value" else "property"
                    // A name seen before, in this element or an earlier one, throws. For example,
                    // element 0 suggesting a and b and element 1 suggesting b fails, naming both
                    // elements.
                    if (it in map) {
                        throw R8.d_2(
                            "The suggested name '$it' for $entityName ${f.getElementName(i)} is already one of the names for $entityName ${f.getElementName(map.getValue(it))} in $f"
                        )
                    }
                    map[it] = i
                }
            }
            // Returns an empty map when no element declares JsonNames.
            map.ifEmpty { emptyMap<String, Int>() }
        }
    }
}
