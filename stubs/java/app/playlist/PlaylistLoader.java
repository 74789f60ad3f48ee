// Stand-in for a minified media3 (ExoPlayer) class that app.dispatch.DispatchTask calls; called members only.
package app.playlist;

public class PlaylistLoader {
    public Holder holder;

    public static class Holder {
        public Object value;
    }
}
