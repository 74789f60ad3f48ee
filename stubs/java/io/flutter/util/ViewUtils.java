// Stand-in for the Flutter embedding's ViewUtils: the visitor type and the minified member MultiHandler calls, plainest body.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    public static boolean a(Class<?>[] types, View view) {
        return false;
    }
}
