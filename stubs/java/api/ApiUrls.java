// Stand-in for an ad SDK's server URLs (minified) that app/deviceid/DeviceIdProvider.kt builds.
package api;

import java.net.MalformedURLException;

public final class ApiUrls {
    public static String buildBaseUrl() throws MalformedURLException {
        return null;
    }
}
