package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.b1_2;
import com.google.protobuf.d2_2;

import java.util.Map;

public final class Base {
    public static final int REQUIRES_LOGIN_FIELD_NUMBER = 50000;
    /**
     * Bool extension number 50000 on b1_2.h, false when absent.
     */
    public static final GeneratedMessageLite.GeneratedExtension requiresLogin = GeneratedMessageLite.newSingularGeneratedExtension(b1_2.h, Boolean.FALSE, null, null, 50000, WireFormat.FieldType.BOOL, Boolean.class);

    private Base() {
    }

    /**
     * Must run before parsing for requiresLogin to be read as an extension; otherwise it reads as
     * false.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
        GeneratedMessageLite.GeneratedExtension extension = requiresLogin;
        Map extensions = extensionRegistryLite.a;
        MessageLite containingTypeDefaultInstance = extension.getContainingTypeDefaultInstance();
        int number = extension.getNumber();
        extensions.put(new d2_2(number, containingTypeDefaultInstance), extension);
    }
}
