/*
 * Maps the build's chanal_id string resource to an integer through a fixed lookup table of nine
 * keys.
 */
package chong.insect.assistant.model;

import chong.insect.assistant.App;
import chong.insect.assistant.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo",9),
            TuplesKt.to("xiaomi",11),
            TuplesKt.to("oppo",12),
            TuplesKt.to("tecent",13),
            TuplesKt.to("wandoujia",14),
            TuplesKt.to("three",15),
            TuplesKt.to("baidu",16),
            TuplesKt.to("meizu",17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Reads the resource through App's context on every call. A key missing from the table yields
     * null, so callers must not unbox the result directly.
     */
    public static final Integer getValue(){
        String chanalId = App.getContext().getString(R.string.chanal_id);
        return values.get(chanalId);
    }
}
