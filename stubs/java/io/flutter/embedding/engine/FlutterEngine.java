// Stand-in for the Flutter engine: it runs no Dart; it holds the messenger that the app's channels
// register in, for the console (the Dart side's stand-in) to reach.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
