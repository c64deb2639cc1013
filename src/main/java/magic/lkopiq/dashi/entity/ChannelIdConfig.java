package magic.lkopiq.dashi.entity;

import androidx.annotation.Nullable;

import com.azsmuzp.iohnida.huishe.R;

import i.m;
import i.r.z;

import java.util.HashMap;

import magic.lkopiq.dashi.App;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Lookup is exact and case-sensitive, e.g. "Huawei" finds nothing.
     */
    private static final HashMap<String, Integer> values = z.e(
            m.a("huawei", 8),
            m.a("vivo", 9),
            m.a("xiaomi", 11),
            m.a("oppo",12),
            m.a("tecent",13),
            m.a("wandoujia",14),
            m.a("three",15),
            m.a("baidu",16),
            m.a("meizu",17)

            );

    private ChannelIdConfig(){}

    /**
     * Returns null for any channel string not in the map, so callers must null-check.
     */
    @Nullable
    public static final Integer getValue(){
        String channel = App.getInstance().getString(R.string.channel);
        return values.get(channel);
    }

}
