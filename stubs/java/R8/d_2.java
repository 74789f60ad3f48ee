// Stand-in for kotlinx-serialization's internal JsonException (minified), thrown by
// app/audio/DeviceInfoTask.kt's JsonNames branch.
package R8;

import kotlinx.serialization.SerializationException;

public class d_2 extends SerializationException {
    public d_2(String message) {
        super(message);
    }
}
