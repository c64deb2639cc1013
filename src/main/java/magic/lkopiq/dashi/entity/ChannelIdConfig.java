/*
 * Maps the build's channel string resource to a fixed integer id through a static lookup table
 * that getValue reads.
 */
package magic.lkopiq.dashi.entity;

import androidx.annotation.Nullable;

import com.azsmuzp.iohnida.huishe.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import magic.lkopiq.dashi.App;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Nine fixed channel keys; the lookup is exact and case-sensitive, so a string not listed here
     * has no id.
     */
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo",12),
            TuplesKt.to("tecent",13),
            TuplesKt.to("wandoujia",14),
            TuplesKt.to("three",15),
            TuplesKt.to("baidu",16),
            TuplesKt.to("meizu",17)

            );

    private ChannelIdConfig(){}

    /**
     * Reads R.string.channel from the App instance on each call and returns null when that string
     * is not one of the keys, so callers must handle null.
     */
    @Nullable
    public static final Integer getValue(){
        String channel = App.getInstance().getString(R.string.channel);
        return values.get(channel);
    }

}
