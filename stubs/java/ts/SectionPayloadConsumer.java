// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package ts;

import extractor.ExtractorListener;
import mediautil.ByteReader;
import mediautil.TimestampAligner;

public interface SectionPayloadConsumer {
    void init(TimestampAligner timestampAligner, ExtractorListener output, TrackIdSource idSource);

    void consume(ByteReader sectionData);
}
