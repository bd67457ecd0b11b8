// Stand-in for Pangle's TTAdNative (com.bytedance.sdk.openadsdk), written from this app's callers.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Ad loader. This stand-in has no ads to give: every load reports "no ad" (code 20001)
 * to its listener, posted on the main thread.
 */
public class TTAdNative {
    public static final int NO_AD = 20001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String noAd(AdSlot slot) {
        return "no ad for code id " + slot.getCodeId();
    }

    /**
     * timeoutMs is ignored here; Pangle uses it to bound the load.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, noAd(slot))));
    }

    /** Express ads: banners and feed. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> listener.onError(NO_AD, noAd(slot)));
    }

    /** Interstitial (full screen) ads. */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> listener.onError(NO_AD, noAd(slot)));
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
    }
}
