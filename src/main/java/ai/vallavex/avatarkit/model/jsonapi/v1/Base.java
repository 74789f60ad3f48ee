/*
 * Declares one custom method option, a boolean under extension number 50000 on MethodOptions.
 * Callers can register it so that parsers read that option as an extension instead of keeping it
 * as unknown fields.
 */
package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.WireFormat;

public final class Base {
    public static final int REQUIRES_LOGIN_FIELD_NUMBER = 50000;
    /**
     * Bool extension number 50000 on MethodOptions, false when absent.
     */
    public static final GeneratedMessageLite.GeneratedExtension requiresLogin = GeneratedMessageLite.newSingularGeneratedExtension(DescriptorProtos.MethodOptions.getDefaultInstance(), Boolean.FALSE, null, null, 50000, WireFormat.FieldType.BOOL, Boolean.class);

    private Base() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
        GeneratedMessageLite.GeneratedExtension extension = requiresLogin;
        MessageLite containingTypeDefaultInstance = extension.getContainingTypeDefaultInstance();
        int number = extension.getNumber();
        // Registration has to happen before MethodOptions are parsed, or the option is not read as
        // an extension.
        extensionRegistryLite.add(extension);
    }
}
