/* Stand-in for the Opus natives of libandroidsdk (JNI): LibopusEncoder and LibopusDecoder hand on to Debian's libopus. */
#include <jni.h>
#include <stdint.h>
#include <opus/opus.h>

JNIEXPORT jlong JNICALL Java_ai_vallavex_avatarkit_audio_LibopusEncoder_nativeCreate(JNIEnv *env, jobject self, jint rate, jint channels) {
    int err = 0;
    OpusEncoder *enc = opus_encoder_create(rate, channels, OPUS_APPLICATION_VOIP, &err);
    return err == OPUS_OK ? (jlong)(intptr_t)enc : 0;
}

JNIEXPORT jbyteArray JNICALL Java_ai_vallavex_avatarkit_audio_LibopusEncoder_nativeEncode(JNIEnv *env, jobject self, jlong h, jshortArray pcm, jint frameSize) {
    unsigned char out[4000];
    jshort *samples = (*env)->GetShortArrayElements(env, pcm, NULL);
    int n = opus_encode((OpusEncoder *)(intptr_t)h, samples, frameSize, out, sizeof out);
    (*env)->ReleaseShortArrayElements(env, pcm, samples, JNI_ABORT);
    if (n < 0) return NULL;
    jbyteArray packet = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, packet, 0, n, (const jbyte *)out);
    return packet;
}

JNIEXPORT void JNICALL Java_ai_vallavex_avatarkit_audio_LibopusEncoder_nativeDestroy(JNIEnv *env, jobject self, jlong h) {
    opus_encoder_destroy((OpusEncoder *)(intptr_t)h);
}

JNIEXPORT jlong JNICALL Java_ai_vallavex_avatarkit_audio_LibopusDecoder_nativeCreate(JNIEnv *env, jobject self, jint rate, jint channels) {
    int err = 0;
    OpusDecoder *dec = opus_decoder_create(rate, channels, &err);
    return err == OPUS_OK ? (jlong)(intptr_t)dec : 0;
}

JNIEXPORT jshortArray JNICALL Java_ai_vallavex_avatarkit_audio_LibopusDecoder_nativeDecode(JNIEnv *env, jobject self, jlong h, jbyteArray packet) {
    static __thread opus_int16 pcm[5760]; /* 120 ms at 48 kHz, the longest Opus packet */
    jsize len = (*env)->GetArrayLength(env, packet);
    jbyte *data = (*env)->GetByteArrayElements(env, packet, NULL);
    int n = opus_decode((OpusDecoder *)(intptr_t)h, (const unsigned char *)data, len, pcm, 5760, 0);
    (*env)->ReleaseByteArrayElements(env, packet, data, JNI_ABORT);
    if (n < 0) return NULL;
    jshortArray out = (*env)->NewShortArray(env, n);
    (*env)->SetShortArrayRegion(env, out, 0, n, pcm);
    return out;
}

JNIEXPORT void JNICALL Java_ai_vallavex_avatarkit_audio_LibopusDecoder_nativeDestroy(JNIEnv *env, jobject self, jlong h) {
    opus_decoder_destroy((OpusDecoder *)(intptr_t)h);
}
