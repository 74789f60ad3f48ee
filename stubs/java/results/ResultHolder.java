// Stand-in for a Play services result that holds a value (minified), which app/deviceid/DeviceIdProvider.kt reads.
package results;

import com.google.android.gms.common.api.Result;

public class ResultHolder implements Result {
    public Object value;
}
