package chong.insect.assistant.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import chong.insect.assistant.base.BaseActivity;

/**
 * A screen with ads: showAd() runs loadNext() once the interstitial is over (or when there is
 * none); showBanner() fills banner containers.
 */
public abstract class AdActivity extends BaseActivity {
    /** Ad timing of this launch; the splash resets them. */
    public static long lastAdTimeMillis;
    /**
     * 0 means unset; the first interstitial request of the launch stamps it, and adDelayMillis
     * counts from it.
     */
    public static long adStartTimeMillis;
    /**
     * While false no interstitial is ever due, but loadNext still runs.
     */
    public static boolean adEnabledOnLaunch = true;
    /** Delay from the config before interstitials start, in milliseconds. */
    public static long adDelayMillis;

    public void showAd() {
        // loadNext runs whether or not an ad shows, so the step after the ad belongs there, not
        // after this call.
        AdManager.getInstance().showInterstitial(this, this::loadNext);
    }

    /** After-ad hook. */
    protected void loadNext() {
    }

    public void showBanner(FrameLayout... containers) {
        for (FrameLayout container : containers) {
            AdManager.getInstance().loadExpress(this, container);
        }
    }

    @Override
    public void onBackPressed() {
        // Subclasses change back handling by overriding doOnBackPressed, not this.
        doOnBackPressed();
    }

    /** Back hook; the default goes back. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    /** Short toast; callable from any thread. */
    public void showToast(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    /** A tip about the anchor view, shown as a short toast. */
    public void showTip(View anchor, String message) {
        showToast(message);
    }
}
