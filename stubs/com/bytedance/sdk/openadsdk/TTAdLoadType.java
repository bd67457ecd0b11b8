// Stand-in for Pangle's TTAdLoadType (com.bytedance.sdk.openadsdk), written from this app's callers.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
