package chong.insect.assistant.ad;

import android.text.TextUtils;

import chong.insect.assistant.App;
import chong.insect.assistant.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad settings, filled from the remote config by the splash screen.
 */
public class AdConfig {
    /** True when ads are off for this launch. */
    public static boolean adClosed = false;
    /** Ad mode from the config (vacation, overridden by adMode 1-5). */
    public static int adMode = 0;
    /** True when the splash ad is not loaded. */
    public static boolean skipSplash = false;
    public static String umengAppKey = "chong_insect_assistant";

    /**
     * Used when the config gave no id for this channel, or gave an empty one.
     */
    private static final String SPLASH_CODE_ID = "887000001";
    private static String appName;
    /** Splash code ids by market channel, from the config. */
    private static final Map<String, String> marketIds = new HashMap<>();

    /** Key of this app in the config service. */
    public static String getAdKey() {
        return "chong.insect.assistant";
    }

    /** Splash code id: the one the config gave for this app's channel, else the built-in one. */
    public static String getCodeId() {
        // Looked up by the channel_name string resource, so that value must equal one of the keys
        // the setters below use (huawei, vivo, xiaomi, oppo, three) for a configured id to apply.
        String id = marketIds.get(App.getContext().getString(R.string.channel_name));
        return TextUtils.isEmpty(id) ? SPLASH_CODE_ID : id;
    }

    public static boolean isAdEnabled() {
        return !adClosed;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    /**
     * A later call replaces the id for the channel; the map is static and lasts for the process.
     */
    public static void setHuaweiId(String id) {
        marketIds.put("huawei", id);
    }

    public static void setVivoId(String id) {
        marketIds.put("vivo", id);
    }

    public static void setXiaomiId(String id) {
        marketIds.put("xiaomi", id);
    }

    public static void setOppoId(String id) {
        marketIds.put("oppo", id);
    }

    public static void setThreeId(String id) {
        marketIds.put("three", id);
    }
}
