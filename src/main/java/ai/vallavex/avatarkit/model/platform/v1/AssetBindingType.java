package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.Internal;

/**
 * The kind of an {@link AssetsBinding}. No file names a kind, so only the unset one is declared;
 * other wire numbers read as UNRECOGNIZED.
 */
public enum AssetBindingType implements Internal.EnumLite {
    ASSET_BINDING_TYPE_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int value;

    AssetBindingType(int value) {
        this.value = value;
    }

    /** The constant of a wire number, or null for an unknown one. */
    public static AssetBindingType forNumber(int value) {
        return value == 0 ? ASSET_BINDING_TYPE_UNSPECIFIED : null;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
