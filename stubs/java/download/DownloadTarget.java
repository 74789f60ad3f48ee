// Stand-in for a minified library class (zip download) that task/MultiTask.kt kind 1 uses; called members only.
package download;

public class DownloadTarget {
    public String path;
    public boolean isDownloading;
}
