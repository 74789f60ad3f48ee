// Stand-in for a minified appcompat class that app.notification.NotificationParams calls; called members only.
package menu;

public class MenuInfo {
    public PopupMenuModel menu;
}
