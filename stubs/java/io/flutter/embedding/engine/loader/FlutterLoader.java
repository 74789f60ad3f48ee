// Stand-in for the Flutter embedding's FlutterLoader: Flutter assets sit in the APK under flutter_assets/.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public String getLookupKeyForAsset(String asset) {
        return "flutter_assets/" + asset;
    }
}
