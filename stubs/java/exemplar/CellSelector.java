// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package exemplar;

public interface CellSelector {
    int selectCell(SampleCell[] cells, long value);

    int selectCell(SampleCell[] cells, double value);

    void reset();
}
