// Stand-in for a minified Kotlin stdlib class: a pair (first, second).
package g8;

public final class g_2 {
    public final Object first;
    public final Object second;

    public g_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
