// Stand-in for a minified library holder whose latest value CollectorAdapter's default kind sets.
package i6;

import java.util.concurrent.atomic.AtomicReference;

public final class y_2 {
    public final AtomicReference<m_2> a = new AtomicReference<>();
}
