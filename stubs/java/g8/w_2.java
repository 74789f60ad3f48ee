// Stand-in for kotlin's Unit, minified.
package g8;

public final class w_2 {
    public static final w_2 a = new w_2();
}
