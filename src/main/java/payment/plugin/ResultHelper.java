/*
 * Answers a Flutter method call with a two-entry map: "accepted" holds the boolean flag and "code"
 * holds the given string.
 */
package payment.plugin;

import util.collect.MapUtils;

import core.EventField;

import io.flutter.plugin.common.MethodChannel;

public abstract class ResultHelper {
    public static final void replySuccess(MethodChannel.Result result, boolean z, String str) {
        result.success(MapUtils.mapOf(new EventField[]{new EventField("accepted", Boolean.valueOf(z)), new EventField("code", str)}));
    }
}
