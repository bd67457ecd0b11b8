package chong.insect.assistant.ad;

import android.widget.FrameLayout;
import android.widget.Toast;

import chong.insect.assistant.base.BaseFragment;

/**
 * A page with ads: showAd() runs onPostLoad() once the interstitial is over (or when there is
 * none); loadAd() fills a feed container.
 */
public abstract class AdFragment extends BaseFragment {

    public void showAd() {
        // activity is set in onCreateView, so call this only after the view exists; onPostLoad
        // runs with or without an ad.
        AdManager.getInstance().showInterstitial(activity, this::onPostLoad);
    }

    /** After-ad hook. */
    protected void onPostLoad() {
    }

    public void loadAd(FrameLayout container) {
        AdManager.getInstance().loadExpress(activity, container);
    }

    public void showToast(String message) {
        // Not posted to the UI thread; call from the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
