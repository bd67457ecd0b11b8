// Stand-in for Pangle's TTAdManager (com.bytedance.sdk.openadsdk), written from this app's callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Hands out ad loaders. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
