// Stand-in for Sentry's ILogger (sentry-android is an AAR).
package io.sentry;

public interface ILogger {
}
