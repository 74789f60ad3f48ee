// Stand-in for a minified library class (OAID vendor clients, media3 subtitles, protobuf plug-in enum, Sentry) that deviceid/DeviceIdProvider.kt calls; called members only.
package com.google.protobuf.compiler;

import com.google.protobuf.Internal;

public final class PluginProtos {
    public static final class CodeGeneratorResponse {
        public enum Feature implements Internal.EnumLite {
            ;

            public static Feature forNumber(int number) {
                return null;
            }

            @Override
            public int getNumber() {
                return 0;
            }
        }
    }
}
