// Stand-in for a minified Play-services lifecycle host that task/MultiTask.kt kind 2 reads; called members only.
package host;

import android.os.Bundle;

public class CallbackHost {
    public int state;
    public Bundle savedState;
}
