// Stand-in for a minified library interface that app.notification.NotificationParams implements; the members it overrides only.
package listener;

public interface ChangeListener {
    void onStateChanged(int state);

    void onProgress(int type, float progress);

    void onSelected(int value);
}
