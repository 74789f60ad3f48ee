// Stand-in for a minified library class (zip download) that task/MultiTask.kt kind 1 calls; called members only.
package install;

public class DownloadCallback {
    public Object target;

    public void onComplete() {
    }
}
