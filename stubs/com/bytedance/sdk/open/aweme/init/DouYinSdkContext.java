/*
 * Stand-in for the Douyin open SDK's DouYinSdkContext (the SDK is not served): holds the client key.
 */
package com.bytedance.sdk.open.aweme.init;

public final class DouYinSdkContext {
    private static final DouYinSdkContext INST = new DouYinSdkContext();
    private String clientKey;

    public static DouYinSdkContext inst() {
        return INST;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getClientKey() {
        return clientKey;
    }
}
