// Stand-in for a minified media3 (ExoPlayer) class that app.bridge.DispatchRunnable kind 0 calls; called members only, plainest bodies.
package app.bridge;

import media.Record;

public class QueryStoreUpdater {
    public Collector collector;

    public static class Collector {
        public Tracker tracker;
        public Object player;
    }

    public static class Tracker {
        public Object queue;
        public Object playing;
        public Record reading;
        public Object current;
        public Object period;

        public void updateTimelines(Object timeline) {
        }
    }
}
