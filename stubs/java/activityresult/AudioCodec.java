// Stand-in for androidx.activity's result callback, under the name LauncherEntry uses (no member is called).
package activityresult;

public interface AudioCodec {
}
