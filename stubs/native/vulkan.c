/* Stand-in for the Vulkan renderer natives of libandroidsdk (JNI): swapchain, shaders, pipeline, buffers and frames
 * as a handle table on the instance of vulkan.h. Nothing is drawn; each call checks what it needs and records it. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "vulkan.h"

#define VK(h) ((vk_instance *)(intptr_t)(h))
#define FN(cls, name) JNICALL Java_ai_vallavex_avatarkit_vulkan_##cls##_##name
#define VK_FORMAT_B8G8R8A8_UNORM 44
#define SPIRV_MAGIC 0x07230203u

static jlong new_id(vk_instance *vk) { return (jlong)(0x100 + ++vk->next_id); }
static double now_ms(void) { struct timespec t; clock_gettime(CLOCK_MONOTONIC, &t); return t.tv_sec * 1e3 + t.tv_nsec / 1e6; }

/* VulkanSwapchain: creating the surface also picks the physical device and creates the logical one. */
JNIEXPORT jboolean FN(VulkanSwapchain, nativeCreateSurface)(JNIEnv *env, jobject self, jlong h, jobject surface) {
    if (!surface) return JNI_FALSE;
    VK(h)->surface = 1; VK(h)->device_selected = 1; VK(h)->logical_device = 1;
    return JNI_TRUE;
}
JNIEXPORT jboolean FN(VulkanSwapchain, nativeCreateSwapchain)(JNIEnv *env, jobject self, jlong h, jint w, jint hh) {
    vk_instance *vk = VK(h);
    if (!vk->surface || w <= 0 || hh <= 0) return JNI_FALSE;
    vk->swapchain = 1; vk->width = w; vk->height = hh;
    return JNI_TRUE;
}
JNIEXPORT jboolean FN(VulkanSwapchain, nativeRecreateSwapchain)(JNIEnv *env, jobject self, jlong h, jint w, jint hh) {
    vk_instance *vk = VK(h);
    if (!vk->swapchain || w <= 0 || hh <= 0) return JNI_FALSE;
    vk->width = w; vk->height = hh; vk->framebuffers = 0;
    return JNI_TRUE;
}
JNIEXPORT jint FN(VulkanSwapchain, nativeGetSwapchainImageCount)(JNIEnv *env, jobject self, jlong h) { return VK(h)->swapchain ? 3 : 0; }
JNIEXPORT jint FN(VulkanSwapchain, nativeGetSwapchainFormat)(JNIEnv *env, jobject self, jlong h) { return VK(h)->swapchain ? VK_FORMAT_B8G8R8A8_UNORM : 0; }
JNIEXPORT void FN(VulkanSwapchain, nativeCleanupSwapchain)(JNIEnv *env, jobject self, jlong h) { VK(h)->swapchain = 0; VK(h)->framebuffers = 0; }
JNIEXPORT void FN(VulkanSwapchain, nativeDestroySurface)(JNIEnv *env, jobject self, jlong h) { VK(h)->surface = 0; }

/* VulkanShaderManager: a module is accepted when the bytes are SPIR-V (magic word, whole words). */
JNIEXPORT jlong FN(VulkanShaderManager, nativeCreateShaderModule)(JNIEnv *env, jobject self, jlong h, jbyteArray code) {
    jsize n = (*env)->GetArrayLength(env, code);
    uint32_t magic = 0;
    if (n < 20 || n % 4 != 0 || !VK(h)->logical_device) return 0;
    (*env)->GetByteArrayRegion(env, code, 0, 4, (jbyte *)&magic);
    return magic == SPIRV_MAGIC ? new_id(VK(h)) : 0;
}
JNIEXPORT void FN(VulkanShaderManager, nativeDestroyShaderModule)(JNIEnv *env, jobject self, jlong h, jlong module) {}

/* VulkanPipeline */
JNIEXPORT jlong FN(VulkanPipeline, nativeCreateDescriptorSetLayout)(JNIEnv *env, jobject self, jlong h) { return VK(h)->logical_device ? new_id(VK(h)) : 0; }
JNIEXPORT jlong FN(VulkanPipeline, nativeCreatePipelineLayout)(JNIEnv *env, jobject self, jlong h, jlong setLayout) { return setLayout ? new_id(VK(h)) : 0; }
JNIEXPORT jlong FN(VulkanPipeline, nativeCreateGraphicsPipeline)(JNIEnv *env, jobject self, jlong h, jlong vs, jlong fs, jlong layout, jlong pass, jint w, jint hh) {
    return vs && fs && layout && pass && w > 0 && hh > 0 ? new_id(VK(h)) : 0;
}
JNIEXPORT void FN(VulkanPipeline, nativeDestroyGraphicsPipeline)(JNIEnv *env, jobject self, jlong h, jlong p) {}
JNIEXPORT void FN(VulkanPipeline, nativeDestroyPipelineLayout)(JNIEnv *env, jobject self, jlong h, jlong p) {}
JNIEXPORT void FN(VulkanPipeline, nativeDestroyDescriptorSetLayout)(JNIEnv *env, jobject self, jlong h, jlong p) {}
JNIEXPORT void FN(VulkanPipeline, nativeDestroyRenderPass)(JNIEnv *env, jobject self, jlong h, jlong p) {}
JNIEXPORT jboolean FN(VulkanPipeline, nativeCreateDescriptorPool)(JNIEnv *env, jobject self, jlong h) { VK(h)->descriptor_pool = 1; return JNI_TRUE; }
JNIEXPORT jboolean FN(VulkanPipeline, nativeCreateDescriptorSets)(JNIEnv *env, jobject self, jlong h, jlong uniform) {
    VK(h)->descriptor_sets = VK(h)->descriptor_pool && uniform;
    return VK(h)->descriptor_sets ? JNI_TRUE : JNI_FALSE;
}
/* The offscreen and blit render passes belong to their resources: fixed ids while those exist. */
JNIEXPORT jlong FN(VulkanPipeline, nativeGetOffscreenRenderPass)(JNIEnv *env, jobject self, jlong h) { return VK(h)->offscreen ? 1 : 0; }
JNIEXPORT jboolean FN(VulkanPipeline, nativeCreateOffscreenResources)(JNIEnv *env, jobject self, jlong h, jint w, jint hh) {
    vk_instance *vk = VK(h);
    if (!vk->logical_device || w <= 0 || hh <= 0) return JNI_FALSE;
    vk->offscreen = 1; vk->offscreen_w = w; vk->offscreen_h = hh;
    return JNI_TRUE;
}
JNIEXPORT void FN(VulkanPipeline, nativeDestroyOffscreenResources)(JNIEnv *env, jobject self, jlong h) { VK(h)->offscreen = 0; }
JNIEXPORT jlong FN(VulkanPipeline, nativeGetBlitRenderPass)(JNIEnv *env, jobject self, jlong h) { return VK(h)->blit_pipeline ? 2 : 0; }
JNIEXPORT jboolean FN(VulkanPipeline, nativeCreateFramebuffers)(JNIEnv *env, jobject self, jlong h, jlong pass) {
    VK(h)->framebuffers = VK(h)->swapchain && pass;
    return VK(h)->framebuffers ? JNI_TRUE : JNI_FALSE;
}
JNIEXPORT jboolean FN(VulkanPipeline, nativeCreateBlitPipeline)(JNIEnv *env, jobject self, jlong h, jlong vs, jlong fs, jint format) {
    VK(h)->blit_pipeline = VK(h)->offscreen && vs && fs && format;
    return VK(h)->blit_pipeline ? JNI_TRUE : JNI_FALSE;
}
JNIEXPORT void FN(VulkanPipeline, nativeDestroyBlitPipeline)(JNIEnv *env, jobject self, jlong h) { VK(h)->blit_pipeline = 0; }

/* VulkanBufferManager: buffers are host memory in a table; the splat buffer is one per instance, refilled by each upload. */
static int buffer_slot(vk_instance *vk, jlong id) {
    for (int i = 0; i < VK_MAX_BUFFERS; i++) if (vk->buffer_ids[i] == id) return i;
    return -1;
}
JNIEXPORT jlong FN(VulkanBufferManager, nativeCreateBuffer)(JNIEnv *env, jobject self, jlong h, jlong size, jint usage, jint memory) {
    vk_instance *vk = VK(h);
    int i = buffer_slot(vk, 0);
    if (i < 0 || size <= 0 || !vk->logical_device || !(vk->buffers[i] = calloc(1, (size_t)size))) return 0;
    vk->buffer_ids[i] = new_id(vk); vk->buffer_sizes[i] = size;
    return vk->buffer_ids[i];
}
JNIEXPORT void FN(VulkanBufferManager, nativeDestroyBuffer)(JNIEnv *env, jobject self, jlong h, jlong id) {
    vk_instance *vk = VK(h);
    if (id && id == vk->splat_id) { free(vk->splats); vk->splats = NULL; vk->splat_id = 0; vk->splat_count = 0; return; }
    int i = id ? buffer_slot(vk, id) : -1;
    if (i < 0) return;
    free(vk->buffers[i]); vk->buffers[i] = NULL; vk->buffer_ids[i] = 0; vk->buffer_sizes[i] = 0;
}
JNIEXPORT jboolean FN(VulkanBufferManager, nativeUploadBufferData)(JNIEnv *env, jobject self, jlong h, jlong id, jbyteArray data, jlong size) {
    vk_instance *vk = VK(h);
    int i = id ? buffer_slot(vk, id) : -1;
    if (i < 0 || size < 0 || size > vk->buffer_sizes[i] || size > (*env)->GetArrayLength(env, data)) return JNI_FALSE;
    (*env)->GetByteArrayRegion(env, data, 0, (jsize)size, (jbyte *)vk->buffers[i]);
    return JNI_TRUE;
}
JNIEXPORT jlong FN(VulkanBufferManager, nativeUploadSplatDataFromFloatArray)(JNIEnv *env, jobject self, jlong h, jfloatArray data, jint count, jfloatArray eye, jfloatArray viewDir) {
    vk_instance *vk = VK(h);
    jsize n = (*env)->GetArrayLength(env, data);
    if (!vk->logical_device || count <= 0 || n < count * 13) return 0;
    float *splats = realloc(vk->splats, sizeof(float) * 13 * (size_t)count);
    if (!splats) return 0;
    vk->splats = splats;
    (*env)->GetFloatArrayRegion(env, data, 0, count * 13, splats);
    if (eye) (*env)->GetFloatArrayRegion(env, eye, 0, 3, vk->eye);
    if (viewDir) (*env)->GetFloatArrayRegion(env, viewDir, 0, 3, vk->view_dir);
    vk->splat_count = count;
    if (!vk->splat_id) vk->splat_id = new_id(vk);
    return vk->splat_id;
}

/* VulkanGSRenderer: one frame at a time; draw needs the pipeline and both buffers, presenting counts the frame. */
JNIEXPORT jlong FN(VulkanGSRenderer, nativeBeginFrame)(JNIEnv *env, jobject self, jlong h) {
    vk_instance *vk = VK(h);
    if (!vk->swapchain || !vk->framebuffers || vk->frame) return 0;
    vk->frame_start_ms = now_ms();
    return vk->frame = new_id(vk);
}
JNIEXPORT jboolean FN(VulkanGSRenderer, nativeDrawSplats)(JNIEnv *env, jobject self, jlong h, jlong frame, jlong pipeline, jlong splatBuf, jlong uniformBuf, jint count, jlong pass) {
    vk_instance *vk = VK(h);
    int ok = frame && frame == vk->frame && pipeline && pass && vk->descriptor_sets && splatBuf == vk->splat_id
        && count > 0 && count <= vk->splat_count && buffer_slot(vk, uniformBuf) >= 0;
    return ok ? JNI_TRUE : JNI_FALSE;
}
JNIEXPORT jboolean FN(VulkanGSRenderer, nativeBlitToSwapchain)(JNIEnv *env, jobject self, jlong h, jlong frame, jfloat x, jfloat y, jfloat scale) {
    return frame && frame == VK(h)->frame && VK(h)->blit_pipeline && scale > 0 ? JNI_TRUE : JNI_FALSE;
}
JNIEXPORT jboolean FN(VulkanGSRenderer, nativeEndFrame)(JNIEnv *env, jobject self, jlong h, jlong frame) {
    vk_instance *vk = VK(h);
    if (!frame || frame != vk->frame) return JNI_FALSE;
    vk->frame = 0; vk->frames++;
    if (vk->gpu_timing) vk->last_gpu_ms = (float)(now_ms() - vk->frame_start_ms);
    return JNI_TRUE;
}
JNIEXPORT void FN(VulkanGSRenderer, nativeAbortFrame)(JNIEnv *env, jobject self, jlong h, jlong frame) { if (frame == VK(h)->frame) VK(h)->frame = 0; }
JNIEXPORT jfloat FN(VulkanGSRenderer, nativeGetLastGpuRenderMs)(JNIEnv *env, jobject self, jlong h) { return VK(h)->last_gpu_ms; }
JNIEXPORT void FN(VulkanGSRenderer, nativeSetGpuTimingEnabled)(JNIEnv *env, jobject self, jlong h, jboolean on) { VK(h)->gpu_timing = on; }
