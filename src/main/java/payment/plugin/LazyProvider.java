/*
 * Invokable that supplies one of eighteen values chosen by index: a WeChat result dispatcher, a
 * memory-sized LruCache, a constant, serial descriptors, an empty state flow, plugin host API
 * objects, or a random int. Cases 0, 1, 3 and 4 build a new object on each invoke call, while
 * cases 5 to 9 hand back existing static descriptor fields. Any index outside 0 to 16 falls to the
 * random branch.
 */
package payment.plugin;

import text.StringSearch;

import state.StateFlows;

import serial.ArraySerializer;
import serial.LiteralSerializer;
import serial.NullSerializer;
import serial.ObjectSerializer;
import serial.PrimitiveSerializer;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;
import descriptors.DescriptorKind;

import random.DefaultRandom;
import random.RandomSource;

import func.Invokable;

import android.util.LruCache;

import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigHostApi;
import io.flutter.plugins.firebase.performance.FirebasePerformanceHostApi;
import io.flutter.plugins.imagepicker.ImagePickerApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.urllauncher.UrlLauncherApi;

import java.util.ArrayList;

import util.collect.ByteArrays;

public final class LazyProvider implements Invokable {
    /**
     * Fixed at construction; it selects the branch that invoke takes, with no range check.
     */
    public final int index;

    public LazyProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The dispatcher posts through WeChatHelper's main handler. It gets its IWXAPI
                // from a reference to WeChatHelper.getApi, which takes a Context.
                return new ResultDispatcher(WeChatHelper.mainHandler, new ChannelFunctionRef(1, WeChatHelper.INSTANCE, WeChatHelper.class, "getApi", "getApi(Landroid/content/Context;)Lcom/tencent/mm/opensdk/openapi/IWXAPI;", 0, 0));
            case 1:
                // With 268435456 available, the cache size is 5368709.
                return new LruCache<>((int) (Runtime.getRuntime().maxMemory() / 50));
            case 2:
                return 33554432;
            case 3:
                DescriptorKind kind = DescriptorKind.OBJECT;
                Descriptor[] elementDescriptors = new Descriptor[0];
                String str = "kotlin.Unit";
                // Blank names and the CLASS kind are rejected. With the fixed name "kotlin.Unit"
                // and kind OBJECT, neither check throws, so a descriptor with no element
                // descriptors is returned.
                if (StringSearch.isBlank(str)) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (!(kind.equals(DescriptorKind.CLASS))) {
                    DescriptorBuilder builder = new DescriptorBuilder(str);
                    return new DescriptorImpl(str, kind, builder.elementNames.size(), ByteArrays.toList(elementDescriptors), builder);
                }
                throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            case 4:
                // Each call gets a new empty list as the flow's starting value.
                return StateFlows.of(new ArrayList<>(0));
            case 5:
                return PrimitiveSerializer.descriptor;
            case 6:
                return NullSerializer.descriptor;
            case 7:
                return LiteralSerializer.descriptor;
            case 8:
                return ObjectSerializer.descriptor;
            case 9:
                return ArraySerializer.descriptor;
            case 10:
                return FirebaseAnalyticsHostApi.Companion.w();
            case 11:
                return FirebaseRemoteConfigHostApi.Companion.c();
            case 12:
                return FirebasePerformanceHostApi.Companion.b();
            case 13:
                return ImagePickerApi.Companion.g();
            case 14:
                return SharedPreferencesApi.Companion.e();
            case 15:
                return SharedPreferencesAsyncApi.Companion.k();
            case 16:
                return UrlLauncherApi.Companion.c();
            default:
                DefaultRandom defaultRandom = RandomSource.DEFAULT;
                // The result is the draw plus 65536. A draw of 0 gives 65536, and a draw just
                // below the bound, 2147418111, gives 2147483647, the largest int, so the sum
                // cannot overflow.
                return RandomSource.platform.getRandom().nextInt(2147418112) + 65536;
        }
    }

    public LazyProvider(Object obj, int index) {
        this.index = index;
    }
}
