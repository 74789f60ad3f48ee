package lang;

/** Stand-in for a minified Kotlin stdlib helper: attaches a suppressed exception. */
public final class ExceptionUtils {
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) target.addSuppressed(suppressed);
    }
}
