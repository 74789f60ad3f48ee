// Stand-in for a minified RecyclerView class that app.notification.NotificationParams calls; called members only.
package recycler;

import android.view.View;

public class LayoutManager {
    public int height;

    public int getPaddingTop() {
        return 0;
    }

    public int getPaddingBottom() {
        return 0;
    }

    public View getChildAt(int index) {
        return null;
    }
}
