// Stand-in for a minified Facebook SDK class that app.bridge.RenderTask kind 20 calls; called members only, plainest bodies.
package appevents;

import org.json.JSONObject;

public class EventStore {
    public JSONObject json;
}
