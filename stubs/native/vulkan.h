/* Stand-in Vulkan state shared by the files of libandroidsdk: one instance, its device and what was built on it. */
#ifndef ANDROIDSDK_VULKAN_H
#define ANDROIDSDK_VULKAN_H
#include <stdint.h>

#define VK_MAX_BUFFERS 16

typedef struct {
    int instance; int device_selected; int logical_device;
    int surface, swapchain, width, height;
    int offscreen, offscreen_w, offscreen_h, blit_pipeline, descriptor_pool, descriptor_sets, framebuffers;
    int64_t next_id;                 /* last handle given out */
    int64_t frame;                   /* frame begun and not yet ended or aborted, 0 if none */
    long frames;                     /* frames presented */
    int gpu_timing; float last_gpu_ms; double frame_start_ms;
    int64_t buffer_ids[VK_MAX_BUFFERS]; int64_t buffer_sizes[VK_MAX_BUFFERS]; unsigned char *buffers[VK_MAX_BUFFERS];
    int64_t splat_id; int splat_count; float *splats; float eye[3], view_dir[3];
} vk_instance;

#endif
