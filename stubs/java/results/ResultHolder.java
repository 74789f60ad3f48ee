// Stand-in for a Play services result that holds a value (minified), which app/deviceid/DeviceIdProvider.kt reads.
package results;

import com.google.android.gms.common.api.t_2;

public class ResultHolder implements t_2 {
    public Object value;
}
