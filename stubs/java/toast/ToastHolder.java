// Stand-in for a minified toast class that app.bridge.RenderTask kind 21 calls; called members only, plainest bodies.
package toast;

import android.widget.Toast;

public class ToastHolder {
    public Toast toast;
}
