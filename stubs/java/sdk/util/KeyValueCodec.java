package sdk.util;

/** Stand-in for a minified library's settings cipher. The cipher itself is not rebuilt: nothing is encrypted or decrypted. */
public final class KeyValueCodec {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String defaultKey() {
        return null;
    }

    public static String encrypt(String key, String value) {
        return null;
    }

    public static String decrypt(String key, String value) {
        return null;
    }

    /** The library's folder delete (task/MultiTask.kt kind 1, no caller): not rebuilt. */
    public static void deletePath(String path) {
    }
}
