// Stand-in for a minified Firebase Remote Config class (an AAR) that app.bridge.DispatchRunnable kind 18 names.
package config;

public class ConfigStore {
}
