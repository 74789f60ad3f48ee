// Stand-in for the Flutter engine's TextureRegistry: the textures Flutter composes, as entries and surface producers.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    SurfaceTextureEntry createSurfaceTexture();

    SurfaceProducer createSurfaceProducer();

    interface TextureEntry {
        long id();

        void release();
    }

    interface SurfaceTextureEntry extends TextureEntry {
        SurfaceTexture surfaceTexture();
    }

    interface SurfaceProducer extends TextureEntry {
        void setSize(int width, int height);

        int getWidth();

        int getHeight();

        Surface getSurface();

        Surface getForcedNewSurface();

        void scheduleFrame();

        boolean handlesCropAndRotation();

        void setCallback(Callback callback);

        /**
         * Callback is empty in this stub, unlike Flutter's, which declares onSurfaceAvailable and
         * onSurfaceCleanup.
         */
        interface Callback {
        }
    }
}
