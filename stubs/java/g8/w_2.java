// Stand-in for a minified Kotlin stdlib class: the Unit value a.
package g8;

public final class w_2 {
    public static final w_2 a = new w_2();
}
