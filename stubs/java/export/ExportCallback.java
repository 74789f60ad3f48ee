// Stand-in for a minified library class that app.bridge.DispatchRunnable kinds 3 and 12 hand to a task; plainest body.
package export;

import tasks.TaskSource;

public class ExportCallback implements Runnable {
    public ExportCallback(TaskSource holder, TaskSource future, TaskSource source, int mode) {
    }

    @Override
    public void run() {
    }
}
