// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package datamodel;

import kotlin.jvm.functions.Function0;
import org.json.JSONObject;
import sdk.util.DataRecord;

public class RecordInitializer implements Function0<JSONObject> {
    public RecordInitializer(DataRecord record, int kind) {
    }

    @Override
    public JSONObject invoke() {
        return new JSONObject();
    }
}
