/*
 * Flutter PlatformView that renders a single blank Android View built from the given Context;
 * getView returns that same View on every call and dispose releases nothing.
 */
package app.avatar;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.platform.PlatformView;

// Platform view backed by an empty View.
public final class PlaceholderPlatformView implements PlatformView {

    public final View view;

    public PlaceholderPlatformView(Context context) {
        this.view = new View(context);
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void dispose() { }
}
