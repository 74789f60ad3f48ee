// Stand-in for media3's loadable-response parser (minified) that app/deviceid/DeviceIdProvider.kt implements.
package upstream;

import android.net.Uri;
import datasource.DataSourceStream;
import java.io.IOException;

public interface ResponseParser {
    Object parseResponse(Uri uri, DataSourceStream inputStream) throws IOException;
}
