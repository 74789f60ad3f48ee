// Stand-in for sentry-android (an AAR with minified members) that app.audio.DispatchTask calls; called members only.
package io.sentry;

public class SentryOptions {
}
