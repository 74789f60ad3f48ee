// Stand-in for kotlin's Charsets, minified, that task/MultiTask.kt reads; hands on to kotlin.text.Charsets.
package E8;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
