// Stand-in for a minified media-library interface that MultiHandler's library branches call; called members only, plainest bodies.
package player;

import text.Cues;

public interface PlayerListener {
    void onMediaMetadataChanged(MediaInfo mediaInfo);

    void onAudioAttributesChanged(AudioAttrs audioAttrs);

    void onCues(Cues cues);

    void onMetadata(TimedMetadata metadata);
}
