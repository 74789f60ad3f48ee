// Stand-in for a minified library class (OAID vendor clients, media3 subtitles, protobuf plug-in enum, Sentry) that deviceid/DeviceIdProvider.kt calls; called members only.
package subtitle;

import media.MediaFormat;

public interface TextParserFactory {
    boolean supportsFormat(MediaFormat format);

    int getSupportLevel(MediaFormat format);

    TextParser createParser(MediaFormat format);
}
