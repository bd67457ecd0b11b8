/*
 * Maps the app's build channel name, read from the channel string resource, to a numeric channel
 * id through a fixed nine-entry table. The class is a singleton with a private constructor, and
 * its only lookup is static.
 */
package chong.insect.assistant.entity;

import chong.insect.assistant.App;
import chong.insect.assistant.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

/**
 * channel_id配置
 */
public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null, not a default, when the resource string has no key in the table, so a caller
     * unboxing the result to int must check for null first.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
