package player;

/** Stand-in for a minified media-player library interface: a holder that can be released and reset. */
public interface ExoPlayerHolder {
    void release();

    void reset();
}
