// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only. (appcompat menu hover)
package widget;

import android.view.MenuItem;
import menu.PopupMenuItem;
import menu.PopupMenuModel;

public interface Lifecycle {
    void removePendingHover(PopupMenuModel menu, MenuItem item);

    void postDelayedNext(PopupMenuModel menu, PopupMenuItem item);
}
