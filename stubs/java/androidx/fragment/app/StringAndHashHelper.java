// Stand-in for the minified library helper (H0_2) whose hash-combining and string-joining methods the files call.
package androidx.fragment.app;

public final class StringAndHashHelper {
    /** Adds the float's hash to h and multiplies by m: one step of a data class's hashCode. */
    public static int hashStep(float f, int h, int m) {
        return (h + Float.hashCode(f)) * m;
    }

    /** Joins prefix, the number, middle and suffix, e.g. ("HTTP ", 404, ": ", body). */
    public static String concat(int i, String prefix, String middle, String suffix) {
        return prefix + i + middle + suffix;
    }

    /** Appends the three parts to the builder and returns its text, e.g. (sb, "name", "=", "value"). */
    public static String appendToString(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
