// Stand-in for Umeng's MobclickAgent (com.umeng.analytics), written from this app's callers.
// Plain stand-in: there is no analytics service here, so it records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
