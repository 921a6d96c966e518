// Stand-in for Freshchat's configuration (com.freshchat.consumer.sdk.FreshchatConfig): the real
// SDK is not served here. It only keeps the app id and key the app passes.
package com.freshchat.consumer.sdk;

public class FreshchatConfig {
    private final String appId;
    private final String appKey;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
