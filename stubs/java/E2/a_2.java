// Stand-in for a minified library helper that ConversationController calls as E2.a_2.m(packet): a one-element list.
package E2;

import java.util.Collections;
import java.util.List;

public final class a_2 {
    public static <T> List<T> m(T element) {
        return Collections.singletonList(element);
    }
}
