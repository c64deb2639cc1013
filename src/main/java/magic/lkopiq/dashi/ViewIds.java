package magic.lkopiq.dashi;

import com.azsmuzp.iohnida.huishe.R;

/**
 * Ids of the views that AddcaipuActivity and TypeActivity look up by id.
 */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int tv1 = R.id.tv1;
    public static final int input = R.id.input;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;

    private ViewIds() {
    }
}
