// Stand-in for a minified library class that app.bridge.DispatchRunnable kind 12 calls; called members only.
package scheduling;

import export.Exporter;

public class Scheduler {
    public boolean running;
    public Exporter.Service executorService;
}
