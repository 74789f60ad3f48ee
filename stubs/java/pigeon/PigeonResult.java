// Stand-in for a Pigeon result type of the Flutter Firebase plug-ins that app.bridge.DispatchRunnable kinds 22 and 24 name.
package pigeon;

public class PigeonResult {
}
