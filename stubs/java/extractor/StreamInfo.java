// Stand-in for a minified media-library class that MultiHandler's library branches call; called members only, plainest bodies.
package extractor;

public class StreamInfo {
    public int sampleRate;
    public long totalSamples;
}
