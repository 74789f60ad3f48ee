// Stand-in for a minified library class that app/mediacodec/TaggedWrapper.java (a kind-switch fragment) calls; called members only.
package shared;

import loading.PayloadParser;

public class ValueHolder implements PayloadParser {
    public Object value;
    public Object extra;

    public ValueHolder(Object value, Object extra) {
        this.value = value;
        this.extra = extra;
    }

    public ValueHolder(Object value, Object extra, boolean flag) {
        this(value, extra);
    }
}
