// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, an AAR): a payment and sign-in service that is not rebuilt; called members only.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
