// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, an AAR): a payment and sign-in service that is not rebuilt; called members only. The API it makes answers as on a device without WeChat (not installed, nothing sent); handleIntent reads a call-back from the Intent's extras (type 1 sign-in, 4 message from WeChat, 5 pay, 19 mini-program return; errCode, errStr, transaction, code, state) and hands it to the handler, as WeChat's own Activity start would.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent.getExtras();
                if (extras == null || !extras.containsKey("type")) {
                    return false;
                }
                int type = extras.getInt("type");
                if (type == 4) {
                    handler.onReq(new ShowMessageFromWX.Req());
                    return true;
                }
                BaseResp resp;
                if (type == 1) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = extras.getString("code");
                    auth.state = extras.getString("state");
                    resp = auth;
                } else if (type == 5) {
                    resp = new PayResp();
                } else if (type == 19) {
                    resp = new WXLaunchMiniProgram.Resp();
                } else {
                    return false;
                }
                resp.errCode = extras.getInt("errCode");
                resp.errStr = extras.getString("errStr");
                resp.transaction = extras.getString("transaction");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
