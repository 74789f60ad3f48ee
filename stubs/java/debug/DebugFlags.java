package debug;

/** Stand-in for a minified library's debug switch; off. */
public final class DebugFlags {
    public static boolean enabled;
}
