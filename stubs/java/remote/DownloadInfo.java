// Stand-in for a minified library class (zip download) that task/MultiTask.kt kind 1 uses; called members only.
package remote;

public class DownloadInfo {
    public String url;
}
