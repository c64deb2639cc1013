/*
 * Lists the CaipuEntity rows whose type equals the title extra in a two-column grid and opens an
 * entry's detail after an interstitial ad. A click only records the position and asks for the
 * interstitial. onInterstitialAdClosed then reads that position, opens ArticleDetailActivity with
 * the entry's title and content, and resets the position to -1. The Companion start method
 * launches this screen with the title.
 */
package magic.lkopiq.dashi.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.List;

import magic.lkopiq.dashi.ViewIds;
import magic.lkopiq.dashi.ad.AdBaseActivity;
import magic.lkopiq.dashi.adapter.CaipuAdapter;
import magic.lkopiq.dashi.entity.CaipuEntity;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class TypeActivity extends AdBaseActivity {
	
	public static final Companion Companion = new Companion();
    private CaipuAdapter adapter = new CaipuAdapter();

    /**
     * Index of the clicked entry that is waiting for the interstitial to close; -1 means nothing
     * is pending.
     */
    private int selectedPosition = -1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_type;
	}

	@Override
	protected void initData() {
        ((RecyclerView) this.findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(this.currentActivity, 2));
        ((RecyclerView) this.findViewById(ViewIds.recyclerView)).setAdapter(this.adapter);
        // The detail is not opened here; it waits for onInterstitialAdClosed to use
        // selectedPosition.
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            TypeActivity.this.setSelectedPosition(position);
            showInterstitialAd();
        });
        this.loadEntries();
        loadBannerAd(this.findViewById(ViewIds.bannerView), this.findViewById(ViewIds.bannerView2));

	}

    /**
     * The title extra serves as both the top bar text and the query value. With title X, the query
     * returns entries whose type column is X, passed as a bound parameter, and an empty result
     * leaves the grid empty.
     */
    private final void loadEntries() {
        String title = this.getIntent().getStringExtra("title");
        ((QMUITopBarLayout) this.findViewById(ViewIds.topBar)).setTitle(title);
        ((QMUITopBarLayout) this.findViewById(ViewIds.topBar)).addLeftImageButton(R.mipmap.back_ic, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TypeActivity.this.finish();
            }
        });
        List<CaipuEntity> entries = LitePal.where("type = ?", title).find(CaipuEntity.class);
        this.adapter.setNewInstance(entries);
    }

    // 广告结束后打开所选条目的详情
    @Override
    protected void onInterstitialAdClosed() {
        super.onInterstitialAdClosed();
        ((QMUITopBarLayout) this.findViewById(ViewIds.topBar)).post(new Runnable() {
            public final void run() {
                if (TypeActivity.this.getSelectedPosition() != -1) {
                	ArticleDetailActivity.start2(TypeActivity.this.currentActivity, TypeActivity.this.getAdapter().getItem(TypeActivity.this.getSelectedPosition()).title, TypeActivity.this.getAdapter().getItem(TypeActivity.this.getSelectedPosition()).content);
                }

                TypeActivity.this.setSelectedPosition(-1);
            }
        });
    }

    public static final class Companion {
    	
        private Companion() {
        }

        /**
         * A null context is ignored. The title goes into the Intent extra "title", which
         * loadEntries reads back.
         */
        public final void start(Context context, String title) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, TypeActivity.class, new Pair[]{TuplesKt.to("title", title)});
            }

        }
    }

	public final CaipuAdapter getAdapter() {
		return adapter;
	}

	public final int getSelectedPosition() {
		return selectedPosition;
	}

	public final void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
    
}
