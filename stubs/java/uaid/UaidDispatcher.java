// Stand-in for a minified library class (OAID vendor clients, media3 subtitles, protobuf plug-in enum, Sentry) that deviceid/DeviceIdProvider.kt calls; called members only.
package uaid;

import stats.StatCallback;

public class UaidDispatcher {
    public static final ResultHandler resultHandler = new ResultHandler();

    public static class ResultHandler {
        public void handle(StatCallback result) {
        }
    }
}
