// Stand-in for a minified library class that android/support/v4/media/session/SessionCompatHelper.kt (an R8 merge of library helpers) calls; called members only, plainest bodies.
package mfa;

public class PhoneMfaInfo extends MfaInfo {
    public PhoneMfaInfo(String uid, String displayName, long enrollmentTime, String phoneNumber) {
    }
}
