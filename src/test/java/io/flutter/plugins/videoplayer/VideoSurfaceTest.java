/*
 * Checks which surface producer VideoSurfaceProducerFactory hands the video player. A HUAWEI
 * kirin990 device at API 31 gets a LegacySurfaceTextureProducer over the registry's SurfaceTexture
 * entry; the other tested cases get the registry's own producer. Device fields are set through
 * ShadowBuild, and SDK_INT through reflection.
 */
package io.flutter.plugins.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.os.Build;
import io.flutter.view.TextureRegistry;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoSurfaceTest {
    private final int sdk = Build.VERSION.SDK_INT;
    /**
     * A proxy whose every method returns null; only its identity is compared, with assertSame.
     */
    private final TextureRegistry.SurfaceProducer engineProducer = (TextureRegistry.SurfaceProducer) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {TextureRegistry.SurfaceProducer.class}, (p, m, a) -> null);
    private final SurfaceTexture texture = new SurfaceTexture(0);
    /**
     * Set when the texture entry is released, so the test can see the legacy producer's release
     * reach it.
     */
    private boolean released;

    /** The engine's registry as the video player gets it: one texture entry with id 7, or its own producer. */
    private final TextureRegistry registry = new TextureRegistry() {
        @Override
        public SurfaceTextureEntry createSurfaceTexture() {
            return new SurfaceTextureEntry() {
                public SurfaceTexture surfaceTexture() { return texture; }
                public long id() { return 7; }
                public void release() { released = true; }
            };
        }

        @Override
        public SurfaceProducer createSurfaceProducer() {
            return engineProducer;
        }
    };

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void kirinOnApi31GetsTheSurfaceTextureProducer() {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setHardware("kirin990");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 31);
        TextureRegistry.SurfaceProducer producer = VideoSurfaceProducerFactory.create(registry);
        assertTrue(producer instanceof LegacySurfaceTextureProducer);
        producer.setSize(320, 240);
        // The legacy producer reports id 7, the id of the texture entry it wraps.
        assertEquals(7, producer.id());
        assertTrue(producer.getSurface().isValid());
        producer.release();
        assertTrue(released);
    }

    @Test
    public void otherDevicesGetTheEnginesProducer() {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setHardware("kirin990");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        // At API 32 the same hardware already gets the engine's producer.
        assertSame(engineProducer, VideoSurfaceProducerFactory.create(registry));
        ShadowBuild.setManufacturer("Google");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 31);
        // A non-HUAWEI manufacturer at API 31 also gets the engine's producer.
        assertSame(engineProducer, VideoSurfaceProducerFactory.create(registry));
    }
}
