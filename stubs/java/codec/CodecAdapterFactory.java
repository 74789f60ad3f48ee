// Stand-in for media3's codec-adapter factory (minified) that app/deviceid/DeviceIdProvider.kt implements.
package codec;

import configuration.CodecConfiguration;
import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createDecoder(CodecConfiguration configuration) throws IOException;
}
