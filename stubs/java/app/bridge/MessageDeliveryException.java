// Stand-in for a minified media3 class that app.bridge.RenderTask kind 2 calls; called members only, plainest bodies.
package app.bridge;

public class MessageDeliveryException extends Exception {
}
