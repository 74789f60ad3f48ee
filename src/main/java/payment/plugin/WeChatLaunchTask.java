/*
 * Invokable that sends one WeChat mini-program launch request through IWXAPI and reports, via the
 * ResultDispatcher, whether it went out to a Flutter result.
 */
package payment.plugin;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import core.UnitValue;

import func.Invokable;

import io.flutter.plugin.common.MethodChannel;

public final class WeChatLaunchTask implements Invokable {
    public final ResultDispatcher $handler;
    public final IWXAPI $api;
    public final WXLaunchMiniProgram.Req $req;
    public final MethodChannel.Result $result;

    public WeChatLaunchTask(ResultDispatcher resultDispatcher, IWXAPI iwxapi, WXLaunchMiniProgram.Req req, MethodChannel.Result result) {
        this.$handler = resultDispatcher;
        this.$api = iwxapi;
        this.$req = req;
        this.$result = result;
    }

    public final Object invoke() {
        final IWXAPI api = this.$api;
        final WXLaunchMiniProgram.Req req = this.$req;
        boolean sent = false;
        try {
            sent = api.sendReq(req);
        } catch (Exception e) {
            // A failed send is reported below as not sent.
        }
        // A true return from sendReq gives (true, "launched"). A false return or an exception
        // gives (false, "wechat_contract_send_failed"), and a reply is dispatched in every case.
        String code = sent ? "launched" : "wechat_contract_send_failed";
        this.$handler.dispatch(this.$result, sent, code);
        return UnitValue.INSTANCE;
    }
}
