// Stand-in for a minified library class that app.bridge.DispatchRunnable kind 7 logs through.
package logging;

import java.util.logging.Logger;

public class LogHolder {
    public static final Logger logger = Logger.getLogger(LogHolder.class.getName());
}
