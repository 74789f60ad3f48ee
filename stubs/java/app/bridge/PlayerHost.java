// Stand-in for a minified media-library class that MultiHandler's library branches call; called members only, plainest bodies.
package app.bridge;

import player.MediaInfo;

public class PlayerHost {
    public Player player;

    public static class Player {
        public MediaInfo mediaMetadata;
    }
}
