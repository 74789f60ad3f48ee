// Stand-in for a minified vendor-SDK class (attribution / statistics / Json printer copy) that sdk/util/SdkUtils.kt calls; called members only.
package datamodel;

import sdk.util.DataRecord;

public class DataModelHolder {
    public static DataRecord current = new DataRecord();
}
