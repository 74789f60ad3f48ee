/* Stand-in for the native AvatarKit core's loaders (libandroidsdk, JNI): template, character and animations into a handle table. */
#define _GNU_SOURCE
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include "character.h"

static int read_varint(const unsigned char *p, int len, int *pos, uint64_t *out) {
    uint64_t v = 0;
    for (int shift = 0; *pos < len && shift < 64; shift += 7) {
        unsigned char b = p[(*pos)++];
        v |= (uint64_t)(b & 0x7f) << shift;
        if (!(b & 0x80)) { *out = v; return 1; }
    }
    return 0;
}

/* Walks the top-level fields of msg; calls visit for each length-delimited field `field`. Returns 0 on bad data. */
static int pb_each(const unsigned char *msg, int len, int field, void (*visit)(void *, int, int, int), void *ctx) {
    int pos = 0;
    while (pos < len) {
        uint64_t tag, n;
        if (!read_varint(msg, len, &pos, &tag)) return 0;
        int type = (int)(tag & 7);
        if (type == 0) {
            if (!read_varint(msg, len, &pos, &n)) return 0;
        } else if (type == 1 || type == 5) {
            if ((int)tag >> 3 == field && visit) visit(ctx, pos, type == 1 ? 8 : 4, 1);
            pos += type == 1 ? 8 : 4;
        } else if (type == 2) {
            if (!read_varint(msg, len, &pos, &n) || n > (uint64_t)(len - pos)) return 0;
            if ((int)(tag >> 3) == field && visit) visit(ctx, pos, (int)n, 2);
            pos += (int)n;
        } else {
            return 0;
        }
    }
    return pos == len;
}

typedef struct { const unsigned char *msg; float *out; int max; int count; } float_reader;

static void read_floats(void *ctx, int at, int n, int type) {
    float_reader *r = ctx;
    if (n == 8 && type == 1) return; /* a double is not a float */
    for (int i = 0; i + 4 <= n && r->count < r->max; i += 4) memcpy(&r->out[r->count++], r->msg + at + i, 4);
}

int pb_floats(const unsigned char *msg, int len, int field, float *out, int max) {
    float_reader r = { msg, out, max, 0 };
    return pb_each(msg, len, field, read_floats, &r) ? r.count : -1;
}

static unsigned char *copy_bytes(JNIEnv *env, jbyteArray array, int *len) {
    *len = array ? (*env)->GetArrayLength(env, array) : 0;
    unsigned char *data = malloc(*len > 0 ? *len : 1);
    if (data && *len > 0) (*env)->GetByteArrayRegion(env, array, 0, *len, (jbyte *)data);
    return data;
}

static void free_character(character_t *c) {
    if (!c) return;
    free(c->points);
    free(c->flags);
    free(c);
}

static void free_animation(animation_t *a) {
    if (!a) return;
    free(a->data);
    free(a->offsets);
    free(a->lengths);
    free(a);
}

JNIEXPORT jlong JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeInitialize(JNIEnv *env, jobject self, jbyteArray templ) {
    core_t *core = calloc(1, sizeof(core_t));
    if (!core) return 0;
    core->templ = copy_bytes(env, templ, &core->templ_len);
    if (!core->templ || core->templ_len == 0) { free(core->templ); free(core); return 0; }
    return (jlong)(intptr_t)core;
}

typedef struct { animation_t *a; } frame_index;

static void add_keyframe(void *ctx, int at, int n, int type) {
    animation_t *a = ((frame_index *)ctx)->a;
    if (type != 2) return;
    a->offsets = realloc(a->offsets, (a->frame_count + 1) * sizeof(int));
    a->lengths = realloc(a->lengths, (a->frame_count + 1) * sizeof(int));
    a->offsets[a->frame_count] = at;
    a->lengths[a->frame_count++] = n;
}

JNIEXPORT jlong JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeLoadAnimation(JNIEnv *env, jobject self, jlong handle, jbyteArray bytes) {
    if (!handle) return 0;
    animation_t *a = calloc(1, sizeof(animation_t));
    int len;
    if (!a || !(a->data = copy_bytes(env, bytes, &len))) { free(a); return 0; }
    frame_index index = { a };
    /* Data that is not a FlameAnimation, or one without keyframes, is rejected. */
    if (!pb_each(a->data, len, 1, add_keyframe, &index) || a->frame_count == 0) { free_animation(a); return 0; }
    return (jlong)(intptr_t)a;
}

/* Reads the PLY header: the vertex count, the number of float properties, and where the binary rows start. */
static int parse_ply(const unsigned char *p, int len, int *count, int *props, int *start) {
    const char *end = memmem(p, len, "end_header\n", 11);
    if (len < 4 || memcmp(p, "ply\n", 4) != 0 || !end) return 0;
    *count = 0;
    *props = 0;
    int binary = 0;
    for (const char *line = (const char *)p; line < end; line = strchr(line, '\n') + 1) {
        if (strncmp(line, "format binary_little_endian", 27) == 0) binary = 1;
        else if (strncmp(line, "element vertex ", 15) == 0) *count = atoi(line + 15);
        else if (strncmp(line, "property float ", 15) == 0) (*props)++;
        else if (strncmp(line, "property ", 9) == 0) return 0; /* only float rows are read */
    }
    *start = (int)(end + 11 - (const char *)p);
    return binary && *count > 0 && *props >= 3 && (long)*count * *props * 4 <= len - *start;
}

JNIEXPORT jlong JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeLoadCharacter(JNIEnv *env, jobject self, jlong handle,
        jbyteArray shape, jbyteArray points, jstring flags) {
    core_t *core = (core_t *)(intptr_t)handle;
    if (!core || !shape || !points) return 0;
    character_t *c = calloc(1, sizeof(character_t));
    int shape_len, points_len, start;
    unsigned char *shape_bytes = copy_bytes(env, shape, &shape_len);
    unsigned char *ply = copy_bytes(env, points, &points_len);
    int ok = c && shape_bytes && ply
        && (c->shape_count = pb_floats(shape_bytes, shape_len, 1, c->shape, SHAPE_PARAMS)) > 0
        && parse_ply(ply, points_len, &c->point_count, &c->point_props, &start);
    if (ok) {
        size_t size = (size_t)c->point_count * c->point_props * sizeof(float);
        c->points = malloc(size);
        if (c->points) memcpy(c->points, ply + start, size);
        const char *s = (*env)->GetStringUTFChars(env, flags, NULL);
        c->flags = strdup(s);
        (*env)->ReleaseStringUTFChars(env, flags, s);
        ok = c->points != NULL;
    }
    free(shape_bytes);
    free(ply);
    if (!ok) { free_character(c); return 0; }
    /* The core renders the character it loaded last. */
    free_character(core->character);
    core->character = c;
    return (jlong)(intptr_t)c;
}

JNIEXPORT void JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeReleaseCharacter(JNIEnv *env, jobject self, jlong handle,
        jlong character, jlong animation) {
    core_t *core = (core_t *)(intptr_t)handle;
    character_t *c = (character_t *)(intptr_t)character;
    if (core && core->character == c) core->character = NULL;
    free_character(c);
    free_animation((animation_t *)(intptr_t)animation);
}

JNIEXPORT void JNICALL Java_ai_vallavex_avatarkit_avatar_AvatarCore_nativeRelease(JNIEnv *env, jobject self, jlong handle) {
    core_t *core = (core_t *)(intptr_t)handle;
    if (!core) return;
    free_character(core->character);
    free(core->templ);
    free(core);
}
