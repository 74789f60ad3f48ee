// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package hls;

import loading.PayloadParser;

public interface PlaylistParserFactory {
    PayloadParser createParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousPlaylist);

    PayloadParser createParser();
}
