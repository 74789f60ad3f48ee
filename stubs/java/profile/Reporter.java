// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only. (androidx.profileinstaller diagnostics)
package profile;

public interface Reporter {
    void onProfileCompressed();

    void onResultReceived(int code, Object data);
}
