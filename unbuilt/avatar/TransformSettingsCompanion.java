package avatar;

public final class TransformSettingsCompanion {
    /**
     * Returns the one shared serializer instance for TransformSettings.
     */
    public final serialization.CancellableJob serializer() {
        return TransformSettingsSerializer.instance;
    }
}
