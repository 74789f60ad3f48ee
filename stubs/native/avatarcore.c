/* Stand-in for the native AvatarKit core and Vulkan probe of libandroidsdk (JNI): handle tables and real CPU work. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>

static int log_level = 1;

JNIEXPORT void JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeSetLogLevel(JNIEnv *env, jclass cls, jint level) {
    log_level = level;
}

JNIEXPORT jstring JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeGetVersion(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "androidsdk-standin 1.0");
}

/* Flags the stand-in core knows how to render; any other flag makes the profile unsupported. */
static const char *known_flags[] = { "gs", "gs_compressed", "eyelid", "neck_pose", NULL };

JNIEXPORT jint JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeCanRenderFlags(JNIEnv *env, jclass cls, jstring flags) {
    const char *s = (*env)->GetStringUTFChars(env, flags, NULL);
    int ok = 1;
    const char *p = s;
    while (*p && ok) {
        const char *end = strchr(p, ',');
        size_t len = end ? (size_t)(end - p) : strlen(p);
        if (len > 0) {
            int found = 0;
            for (int i = 0; known_flags[i]; i++)
                if (strlen(known_flags[i]) == len && strncmp(known_flags[i], p, len) == 0) found = 1;
            ok = found;
        }
        p += len + (end ? 1 : 0);
    }
    (*env)->ReleaseStringUTFChars(env, flags, s);
    return ok;
}

/* One fixed unit of CPU work: a 64x64 single-precision matrix product. */
#define BN 64
static float bm_a[BN * BN], bm_b[BN * BN], bm_c[BN * BN];
static volatile float bm_sink;

JNIEXPORT void JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_benchmarkMatrixMultiply(JNIEnv *env, jclass cls) {
    for (int i = 0; i < BN * BN; i++) { bm_a[i] = (float)(i % 17) * 0.5f; bm_b[i] = (float)(i % 13) * 0.25f; }
    for (int i = 0; i < BN; i++)
        for (int j = 0; j < BN; j++) {
            float acc = 0.f;
            for (int k = 0; k < BN; k++) acc += bm_a[i * BN + k] * bm_b[k * BN + j];
            bm_c[i * BN + j] = acc;
        }
    bm_sink = bm_c[(BN * BN) / 2];
}

/* Vulkan: a table of instances; an instance has a selected device and a logical device once created. */
#include "vulkan.h"

JNIEXPORT jlong JNICALL Java_ai_vallavex_avatarkit_vulkan_VulkanCore_nativeInitializeVulkan(JNIEnv *env, jobject self) {
    vk_instance *vk = calloc(1, sizeof(vk_instance));
    if (!vk) return 0;
    vk->instance = 1;
    return (jlong)(intptr_t)vk;
}

JNIEXPORT void JNICALL Java_ai_vallavex_avatarkit_vulkan_VulkanCore_nativeCleanup(JNIEnv *env, jobject self, jlong h) {
    free((vk_instance *)(intptr_t)h);
}

JNIEXPORT jstring JNICALL Java_ai_vallavex_avatarkit_vulkan_VulkanCore_nativeGetDeviceInfo(JNIEnv *env, jobject self, jlong h) {
    vk_instance *vk = (vk_instance *)(intptr_t)h;
    return (*env)->NewStringUTF(env, vk->device_selected ? "stand-in device (selected)" : "stand-in device (not selected)");
}

JNIEXPORT jboolean JNICALL Java_ai_vallavex_avatarkit_vulkan_VulkanCore_nativeIsInstanceInitialized(JNIEnv *env, jobject self, jlong h) {
    return ((vk_instance *)(intptr_t)h)->instance ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_ai_vallavex_avatarkit_vulkan_VulkanCore_nativeIsDeviceSelected(JNIEnv *env, jobject self, jlong h) {
    return ((vk_instance *)(intptr_t)h)->device_selected ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_ai_vallavex_avatarkit_vulkan_VulkanCore_nativeIsLogicalDeviceCreated(JNIEnv *env, jobject self, jlong h) {
    return ((vk_instance *)(intptr_t)h)->logical_device ? JNI_TRUE : JNI_FALSE;
}
