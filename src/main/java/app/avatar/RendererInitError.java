/*
 * SdkError subtype with one shared static instance for renderer initialization failure.
 */
package app.avatar;

public final class RendererInitError extends SdkError {
    public static final RendererInitError RENDERER_INIT_FAILED =
            new RendererInitError("Failed to initialize the renderer.");

    public RendererInitError(String message) {
        super(message);
    }
}
