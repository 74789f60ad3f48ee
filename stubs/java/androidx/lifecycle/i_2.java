// Stand-in for AndroidX lifecycle's generated-adapter method info (minified; no member is read).
package androidx.lifecycle;

public final class i_2 {
}
