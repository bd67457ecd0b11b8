package chong.insect.assistant.ad;

import android.content.Context;
import android.content.SharedPreferences;

import chong.insect.assistant.App;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The ad SDK: its start-up and the stored personalised-ads choice.
 */
public class AdSettings {
    /**
     * False until init succeeds; every ad load checks it first.
     */
    private static boolean sdkReady;

    /** Starts the SDK; the callback hears the result after isSdkReady() is set. */
    public static void initSdk(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getContext(), new TTAdSdk.Callback() {
            @Override
            public void success() {
                sdkReady = true;
                callback.success();
            }

            @Override
            public void fail(int code, String msg) {
                // A failed later init turns ads off again.
                sdkReady = false;
                callback.fail(code, msg);
            }
        });
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static TTAdManager getTtAdManager() {
        return TTAdSdk.getAdManager();
    }

    /** On unless the user turned it off. */
    public static boolean isPersonalizedEnabled() {
        // Key and file name must stay the same, or users' stored choice is lost and the default
        // true applies.
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply() writes to disk in the background; the next read already sees the new value.
        prefs().edit().putBoolean("personalized", enabled).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("AdSettings", Context.MODE_PRIVATE);
    }
}
