// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, an AAR): a payment and sign-in service that is not rebuilt; called members only.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
