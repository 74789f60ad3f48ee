// Stand-in for the google_sign_in plug-in's Pigeon messages (an AAR); called members only.
package io.flutter.plugins.googlesignin;

public class Messages {
    public interface Result<T> {
    }
}
