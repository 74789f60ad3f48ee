// Stand-in for a minified media3 (ExoPlayer) listener event that app.avatar.PlaybackHandler's other kind forwards; called members only.
package app.event;

public class Event {
    public String name;
}
