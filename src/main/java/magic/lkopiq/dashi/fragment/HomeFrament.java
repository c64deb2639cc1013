/*
 * Builds the home screen from three lists: a five-column grid of recipe types, a horizontal row of
 * category tabs, and a two-column grid of recipes loaded from the local database for the selected
 * category. Tapping a tab re-queries the recipes for that category and marks the tab selected.
 * Tapping a type or a recipe does not navigate directly. Instead it stores which list and position
 * was hit in clickSection and clickIndex, then calls dispatchPendingClick, and handlePendingClick
 * opens the matching screen from those two fields. initView loads the first category so the recipe
 * grid is filled on first display.
 */
package magic.lkopiq.dashi.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import magic.lkopiq.dashi.activty.ArticleDetailActivity;
import magic.lkopiq.dashi.activty.TypeActivity;
import magic.lkopiq.dashi.ad.AdFragment;
import magic.lkopiq.dashi.adapter.CaipuAdapter;
import magic.lkopiq.dashi.adapter.TextTypeAdapter;
import magic.lkopiq.dashi.adapter.TypeAdapter;
import magic.lkopiq.dashi.entity.CaipuEntity;
import magic.lkopiq.dashi.entity.TypeModel;

import org.litepal.LitePal;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.banner)
    ImageView banner;
    TypeAdapter typeAdapter = new TypeAdapter();
    TextTypeAdapter typeTabAdapter = new TextTypeAdapter();
    CaipuAdapter recipeAdapter = new CaipuAdapter();
    /**
     * Which list was tapped: -1 before any tap, 1 for the type grid, 2 for the recipe grid. It is
     * read together with clickIndex in handlePendingClick.
     */
    int clickSection = -1;
    int clickIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("首页");

        // ===== 菜谱类型区：Grid 5列宫格 =====
        rv1.setLayoutManager(new GridLayoutManager(activity, 5));
        rv1.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickSection = 1;
                clickIndex = position;
                dispatchPendingClick();
            }
        });

        // ===== 按分类浏览区：横向列表 =====
        rv2.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false));
        rv2.setAdapter(typeTabAdapter);
        // The tabs show the list from TypeModel.gettyp(), and the tab listener indexes a fresh
        // call's result by position. Both depend on it returning the categories in the same order
        // each time.
        typeTabAdapter.setNewInstance(TypeModel.gettyp());
        typeTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The recipes are queried first and the highlight is moved after. For example,
                // tapping position 2 loads recipes whose type equals the third entry of gettyp().
                loadRecipesByType(TypeModel.gettyp().get(position));
                typeTabAdapter.setSelectedPosition(position);
            }
        });

        // ===== 菜谱列表区：2列网格 =====
        rv3.setLayoutManager(new GridLayoutManager(activity, 2));
        rv3.setAdapter(recipeAdapter);
        recipeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickSection = 2;
                clickIndex = position;
                dispatchPendingClick();
            }
        });

        // 默认加载第一个分类的菜谱
        loadRecipesByType(TypeModel.gettyp().get(0));
    }

    @Override
    protected void handlePendingClick() {
        // The Runnable reads clickSection and clickIndex when it runs on the main thread, not when
        // it is posted, so it uses the values from the latest tap. Any value other than 1 or 2,
        // including the initial -1, opens nothing.
        rv2.post(new Runnable() {
            @Override
            public void run() {
                if (clickSection == 1) {
                    TypeActivity.Companion.start(activity, typeAdapter.getItem(clickIndex).name);
                } else if (clickSection == 2) {
                    ArticleDetailActivity.start2(activity, recipeAdapter.getItem(clickIndex).title,
                            recipeAdapter.getItem(clickIndex).content);
                }
            }
        });
    }

    private void loadRecipesByType(String type) {
        // This is an exact match on the type column. A category with no rows yields an empty list,
        // and the grid then shows nothing, replacing whatever the previous tab showed.
        List<CaipuEntity> list = LitePal.where("type = ?", type).find(CaipuEntity.class);
        recipeAdapter.setNewInstance(list);
    }
}
