// Stand-in for the compositor's buffer queue behind a TextureView's SurfaceTexture, in the console's native
// graphics mode: there Robolectric gives a Surface made from a SurfaceTexture no native surface, so it is never
// valid. This one hands it the producer side of an ImageReader's queue instead (256x256, the console's size).
package com.telsavan.host;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.view.Surface;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = Surface.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowTextureSurface extends ShadowNativeSurface {
    @Implementation
    protected static long nativeCreateFromSurfaceTexture(SurfaceTexture texture) {
        Surface producer = ImageReader.newInstance(256, 256, PixelFormat.RGBA_8888, 2).getSurface();
        long object = ReflectionHelpers.getField(producer, "mNativeObject");
        ReflectionHelpers.callInstanceMethod(producer, "setNativeObjectLocked", ClassParameter.from(long.class, 0L)); // the new Surface owns it now
        return object;
    }
}
