// Stand-in for Play services' pending-result converter (minified; an AAR) that app/deviceid/DeviceIdProvider.kt implements.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.t_2;

public interface s_2 {
    Object d(t_2 result);
}
