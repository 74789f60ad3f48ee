// Stand-in for Play services' PendingResultUtil.ResultConverter (an AAR) that app/deviceid/DeviceIdProvider.kt implements.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public final class PendingResultUtil {
    public interface ResultConverter {
        Object convert(Result result);
    }
}
