/*
 * Gives access to the CameraSettings serializer singleton through serializer().
 */
package avatar;

public final class Companion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CameraSettingsSerializer.INSTANCE;
    }
}
