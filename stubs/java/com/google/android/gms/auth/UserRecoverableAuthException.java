// Stand-in for Play services auth's UserRecoverableAuthException (an AAR).
package com.google.android.gms.auth;

public class UserRecoverableAuthException extends Exception {
}
