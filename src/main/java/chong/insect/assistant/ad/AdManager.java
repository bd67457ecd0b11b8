package chong.insect.assistant.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.lang.ref.WeakReference;

/**
 * Requests interstitial and express ads. The step after an interstitial always runs: after the ad,
 * on a failed load, or at once when no ad is due.
 */
public class AdManager {
    private static final String INTERSTITIAL_CODE_ID = "887000002";
    private static final String EXPRESS_CODE_ID = "887000003";
    private static final AdManager INSTANCE = new AdManager();

    /**
     * Weak so the singleton does not keep a closed screen alive; null until attach().
     */
    private WeakReference<Activity> attached;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        attached = new WeakReference<>(activity);
    }

    /** Turning auto-show on shows an interstitial on the attached screen at once. */
    public void setAutoShow(boolean autoShow) {
        // No attach() yet, or the screen is gone: nothing is shown.
        Activity activity = attached == null ? null : attached.get();
        if (autoShow && activity instanceof AdActivity) {
            ((AdActivity) activity).showAd();
        }
    }

    /** Shows an interstitial when one is due, then runs next. */
    void showInterstitial(Context context, Runnable next) {
        // Ads off, SDK not ready, or still inside the delay: go straight to next.
        if (!adsOn() || !interstitialDue()) {
            next.run();
            return;
        }
        // Stamped when the ad is requested, before the load result is known.
        AdActivity.lastAdTimeMillis = System.currentTimeMillis();
        // next runs from the load callback, so it may run after this method returns.
        adNative(context).loadFullScreenVideoAd(slot(INTERSTITIAL_CODE_ID), (code, message) -> next.run());
    }

    /** Loads a banner/feed ad into the container; with no ad the container stays empty. */
    void loadExpress(Context context, FrameLayout container) {
        if (adsOn()) {
            // The callback empties the container, so a failed load leaves nothing in it.
            adNative(context).loadNativeExpressAd(slot(EXPRESS_CODE_ID), (code, message) -> container.removeAllViews());
        }
    }

    private static boolean adsOn() {
        return AdConfig.isAdEnabled() && AdSettings.isSdkReady();
    }

    /** Interstitials start adDelayMillis after the first request of a launch. */
    private static boolean interstitialDue() {
        long now = System.currentTimeMillis();
        // The first request of a launch stamps the start, so that request is due only when
        // adDelayMillis is 0 or less.
        if (AdActivity.adStartTimeMillis == 0) {
            AdActivity.adStartTimeMillis = now;
        }
        // E.g. adDelayMillis 30000: requests in the first 30 s after the first one skip to next;
        // from 30 s on they load an ad.
        return AdActivity.adEnabledOnLaunch && now - AdActivity.adStartTimeMillis >= AdActivity.adDelayMillis;
    }

    private static TTAdNative adNative(Context context) {
        return AdSettings.getTtAdManager().createAdNative(context);
    }

    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).setAdLoadType(TTAdLoadType.LOAD).build();
    }
}
