/*
 * Returns the TransformSettings serializer singleton from serializer().
 */
package avatar;

public final class TransformSettingsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TransformSettingsSerializer.INSTANCE;
    }
}
