// Stand-in for the minified string-concatenation helper that SubList calls.
package app.text;

public final class Strings {
    /** Joins prefix, the first number, middle and the second number, e.g. ("index: ", 5, ", size: ", 3). */
    public static String concat(int a, int b, String prefix, String middle) {
        return prefix + a + middle + b;
    }
}
