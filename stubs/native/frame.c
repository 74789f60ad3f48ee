/* Stand-in for the native AvatarKit core's frame computation (libandroidsdk, JNI): animation keyframes as 421-float
 * frame parameters, and splat points computed from the loaded character (character.h) and those parameters. */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include "character.h"

#define FRAME_FLOATS 421
#define SPLAT_FLOATS 13

/* Keyframe fields (driveningress v1 FlameAnimation.Keyframe) and where they go in the frame: expression, rotation,
 * translation, neck, jaw, eyes, eyelids; slot 420 flags that the keyframe has eyelids. */
static const int field_at[8] = { 0, 300, 400, 403, 406, 409, 412, 418 };
static const int field_len[8] = { 0, 100, 3, 3, 3, 3, 6, 2 };

JNIEXPORT jint JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeGetAnimationFrameCount(JNIEnv *env, jobject self, jlong anim) {
    return anim ? ((animation_t *)(intptr_t)anim)->frame_count : 0;
}

JNIEXPORT jfloatArray JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeGetFrameFromAnimation(JNIEnv *env, jobject self, jlong anim, jint index) {
    animation_t *a = (animation_t *)(intptr_t)anim;
    if (!a || index < 0 || index >= a->frame_count) return NULL;
    float frame[FRAME_FLOATS] = { 0 };
    const unsigned char *kf = a->data + a->offsets[index];
    for (int f = 1; f <= 7; f++) {
        int n = pb_floats(kf, a->lengths[index], f, frame + field_at[f], field_len[f]);
        if (n < 0) return NULL;
        if (f == 7 && n > 0) frame[420] = 1.f;
    }
    jfloatArray out = (*env)->NewFloatArray(env, FRAME_FLOATS);
    (*env)->SetFloatArrayRegion(env, out, 0, FRAME_FLOATS, frame);
    return out;
}

JNIEXPORT jint JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeGetPointCount(JNIEnv *env, jobject self, jlong character) {
    return character ? ((character_t *)(intptr_t)character)->point_count : 0;
}

/* Each point: xyz posed by the frame, then the point's other PLY properties (up to 10, zero-filled).
 * The pose opens the jaw (points below the character's centre drop by jaw[0] times their depth below it),
 * then rotates by the Euler angles (x, y, z) and adds the translation. */
static int compute(core_t *core, const float *p, float *out) {
    character_t *c = core ? core->character : NULL;
    if (!c) return -1;
    float cy = 0.f;
    for (int i = 0; i < c->point_count; i++) cy += c->points[i * c->point_props + 1];
    cy /= c->point_count;
    float sx = sinf(p[400]), cx = cosf(p[400]), sy = sinf(p[401]), cyw = cosf(p[401]), sz = sinf(p[402]), cz = cosf(p[402]);
    for (int i = 0; i < c->point_count; i++) {
        const float *src = c->points + (size_t)i * c->point_props;
        float *dst = out + (size_t)i * SPLAT_FLOATS;
        float x = src[0], y = src[1], z = src[2];
        if (y < cy) y -= p[409] * (cy - y);
        float y1 = y * cx - z * sx, z1 = y * sx + z * cx;
        float x2 = x * cyw + z1 * sy, z2 = -x * sy + z1 * cyw;
        float x3 = x2 * cz - y1 * sz, y3 = x2 * sz + y1 * cz;
        dst[0] = x3 + p[403]; dst[1] = y3 + p[404]; dst[2] = z2 + p[405];
        for (int k = 3; k < SPLAT_FLOATS; k++) dst[k] = k < c->point_props ? src[k] : 0.f;
    }
    return c->point_count;
}

static int read_params(JNIEnv *env, jfloatArray params, float *p) {
    if (!params || (*env)->GetArrayLength(env, params) < FRAME_FLOATS) return 0;
    (*env)->GetFloatArrayRegion(env, params, 0, FRAME_FLOATS, p);
    return 1;
}

JNIEXPORT jfloatArray JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeComputeFrameAsSplatPointsFlat(JNIEnv *env, jobject self,
        jlong handle, jlong anim, jfloatArray params) {
    core_t *core = (core_t *)(intptr_t)handle;
    float p[FRAME_FLOATS];
    if (!core || !core->character || !read_params(env, params, p)) return NULL;
    size_t n = (size_t)core->character->point_count * SPLAT_FLOATS;
    float *buf = malloc(n * sizeof(float));
    if (!buf) return NULL;
    jfloatArray out = NULL;
    if (compute(core, p, buf) >= 0) {
        out = (*env)->NewFloatArray(env, (jsize)n);
        (*env)->SetFloatArrayRegion(env, out, 0, (jsize)n, buf);
    }
    free(buf);
    return out;
}

/* Fills out when it holds exactly point_count x 13 floats; returns the point count, or -1 without a character. */
JNIEXPORT jint JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeComputeFrameIntoBuffer(JNIEnv *env, jobject self,
        jlong handle, jlong anim, jfloatArray params, jfloatArray out) {
    core_t *core = (core_t *)(intptr_t)handle;
    float p[FRAME_FLOATS];
    if (!core || !core->character || !read_params(env, params, p)) return -1;
    int n = core->character->point_count;
    if ((*env)->GetArrayLength(env, out) != n * SPLAT_FLOATS) return n;
    float *buf = (*env)->GetFloatArrayElements(env, out, NULL);
    compute(core, p, buf);
    (*env)->ReleaseFloatArrayElements(env, out, buf, 0);
    return n;
}
