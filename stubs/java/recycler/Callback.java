// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only. (RecyclerView view-bounds check)
package recycler;

import android.view.View;

public interface Callback {
    int getChildStart(View child);

    int getChildEnd(View child);

    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);
}
