// Stand-in for a minified PAG plug-in callback that app.dispatch.DispatchTask kind 27 hands the loaded bytes to; called members only.
package app.mediacodec;

public class LoadCallback {
    public PagRenderer renderer;

    public void invoke(byte[] data) {
    }
}
