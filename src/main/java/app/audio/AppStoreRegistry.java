/*
 * Holds one constant map, built when the class loads, from short store keys to lists of app
 * package names.
 */
package app.audio;

import app.util.CommonUtils;
import core.EventField;
import util.collect.MapUtils;

public abstract class AppStoreRegistry {
    /**
     * Of the seven keys, one maps to two package names and six map to single-element lists, so
     * readers must handle every value as a list.
     */
    public static final Object APP_STORE_PACKAGES = MapUtils.mapOf(new EventField("baidu", CommonUtils.toSingletonList("com.baidu.appsearch")), new EventField("honor", CommonUtils.toSingletonList("com.hihonor.appmarket")), new EventField("huawei", CommonUtils.toSingletonList("com.huawei.appmarket")), new EventField("oppo", CommonUtils.listOf(new String[]{"com.heytap.market", "com.oppo.market"})), new EventField("vivo", CommonUtils.toSingletonList("com.bbk.appstore")), new EventField("xiaomi", CommonUtils.toSingletonList("com.xiaomi.market")), new EventField("yyb", CommonUtils.toSingletonList("com.tencent.android.qqdownloader")));
}
