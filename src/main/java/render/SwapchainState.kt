package render

/** Size, image count, VkFormat and creation flag of a swapchain. */
data class SwapchainState(val width: Int, val height: Int, val imageCount: Int, val format: Int, val created: Boolean)
