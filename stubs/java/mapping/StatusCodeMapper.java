// Stand-in for the minified multi-kind function that RetryStatusCodes maps its status codes with (to their text).
package mapping;

import java.util.function.Function;

public final class StatusCodeMapper implements Function<Object, Object> {
    public final int kind;

    public StatusCodeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return String.valueOf(value);
    }
}
