// Stand-in for a minified kotlinx-serialization internal that app/audio/DeviceInfoTask.kt's
// JsonNames branch calls (no public member of the jar does this); plainest body.
package X8;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

public final class k_2 {
    public static void h(SerialDescriptor descriptor, Json json) {
    }
}
