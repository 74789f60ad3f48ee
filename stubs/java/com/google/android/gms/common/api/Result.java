// Stand-in for Play services' Result (an AAR) that app/deviceid/DeviceIdProvider.kt converts.
package com.google.android.gms.common.api;

public interface Result {
}
