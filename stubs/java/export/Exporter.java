// Stand-in for a minified library class that app.bridge.DispatchRunnable kinds 3 and 12 call; called members only, plainest bodies.
package export;

import tasks.TaskSource;

public class Exporter {
    public boolean running;
    public Config config;

    public static class Config {
        public Service executorService;
    }

    public static class Service {
        public TaskSource shutdown() {
            return null;
        }
    }
}
