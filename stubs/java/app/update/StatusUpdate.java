// Stand-in for a minified library class that app.dispatch.DispatchTask kind 26 hands on.
package app.update;

public class StatusUpdate {
}
