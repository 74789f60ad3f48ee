// Stand-in for a minified appcompat class that app.notification.NotificationParams calls; called members only.
package menu;

import android.os.Handler;
import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public Handler hoverHandler;
    public final List<Object> showingMenus = new ArrayList<>();
}
