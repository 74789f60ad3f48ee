// Stand-in for a minified library class (OAID vendor clients, media3 subtitles, protobuf plug-in enum, Sentry) that deviceid/DeviceIdProvider.kt calls; called members only.
package oaid;

import android.content.Context;

public interface OaidSource {
    String getOaid(Context context);
}
