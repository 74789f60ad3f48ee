// Stand-in for the Flutter host: boots MainActivity under Robolectric from the manifest, then hands
// stdin to the console (the Dart side's stand-in). Run through Launcher, not as a test.
package com.telsavan.host;

import com.telsavan.ai.MainActivity;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // bitmaps really decode and encode, as on the device
@Config(shadows = ShadowTextureSurface.class) // a platform view's TextureView gets a valid surface
public class ConsoleSession {
    @Test
    public void session() throws InterruptedException {
        StandInServers.start();
        ToneMicrophone.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        new Console(activity.getFlutterEngine(), activity, System.out).run(new InputStreamReader(System.in));
    }
}
