// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk), written from this app's callers.
// Plain stand-in: there is no analytics service here, so it records and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
