// Stand-in for the google_sign_in plug-in (an AAR with minified members) that payment.plugin.DispatchRunnable kind 2 calls.
package io.flutter.plugins.googlesignin;

import com.google.android.gms.auth.UserRecoverableAuthException;

public class GoogleSignInPlugin {
    public static class Delegate {
        public static void m(Delegate delegate, Boolean promptIfNeeded, Messages.Result result,
                UserRecoverableAuthException exception, String email) {
        }
    }
}
