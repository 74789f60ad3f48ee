// Stand-in for a minified Firebase components class that app.dispatch.DispatchTask calls; called members only.
package app.messages;

public class MessageEvent {
}
