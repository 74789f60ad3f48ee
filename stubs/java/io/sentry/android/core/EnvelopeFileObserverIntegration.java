// Stand-in for sentry-android (an AAR with minified members) that app.audio.DispatchTask calls; called members only.
package io.sentry.android.core;

import io.sentry.IScopes;
import io.sentry.SentryOptions;

public class EnvelopeFileObserverIntegration {
    public static void a(EnvelopeFileObserverIntegration integration, IScopes scopes, SentryOptions options, String path) {
    }
}
