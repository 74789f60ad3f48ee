package avatar;

public final class Companion {
    /**
     * Returns the one shared serializer instance for CameraSettings.
     */
    public final serialization.CancellableJob serializer() {
        return CameraSettingsSerializer.INSTANCE;
    }
}
