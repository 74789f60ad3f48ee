// Stand-in for Firebase Auth's exception with an error code (minified; an AAR) that app/deviceid/DeviceIdProvider.kt reads.
package auth;

public class AuthException extends Exception {
    public String errorCode;
}
