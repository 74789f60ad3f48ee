package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.Internal;

/** What a {@link Message} carries; numbers are this project's choice (see README). */
public enum MessageType implements Internal.EnumLite {
    MESSAGE_UNSPECIFIED(0),
    MESSAGE_CLIENT_AUDIO_INPUT(1),
    MESSAGE_CLIENT_CONFIGURE_SESSION(2),
    MESSAGE_SERVER_CONFIRM_SESSION(3),
    MESSAGE_SERVER_RESPONSE_ANIMATION(4),
    MESSAGE_SERVER_ERROR(5),
    UNRECOGNIZED(-1);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    /** The constant of a wire number, or null for an unknown one. */
    public static MessageType forNumber(int value) {
        return value >= 0 && value < UNRECOGNIZED.ordinal() ? values()[value] : null;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
