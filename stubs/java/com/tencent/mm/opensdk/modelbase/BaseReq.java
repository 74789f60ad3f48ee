// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, an AAR): a payment and sign-in service that is not rebuilt; called members only.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
