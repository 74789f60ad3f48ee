// Stand-in for a minified media-library interface that MultiHandler's library branches call; called members only, plainest bodies.
package extractor;

public interface TimeConverter {
    long toSampleIndex(long timestampUs);
}
