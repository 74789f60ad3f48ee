// Stand-in for media3's data-source input stream (minified) that app/deviceid/DeviceIdProvider.kt reads a line from.
package datasource;

import java.io.InputStream;

public abstract class DataSourceStream extends InputStream {
}
