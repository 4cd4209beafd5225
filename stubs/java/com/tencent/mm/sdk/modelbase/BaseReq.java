// Stand-in for the WeChat Pay client SDK (com.tencent.mm.sdk; Maven Central only serves the com.tencent.mm.opensdk package). Billing: answers unpaid.
package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base class (com.tencent.mm.sdk, not served by Maven Central):
 * the type IWXAPI.sendReq takes. It carries nothing of its own.
 */
public abstract class BaseReq {
}
