/*
 * Shows a three-column grid of wallpapers read from the bundled meishi.json asset and opens a
 * full-screen preview of the tapped one. A tap stores pendingAction 1 and the position in
 * clickIndex, then calls dispatchPendingClick. handlePendingClick builds the list of image
 * addresses from the adapter and starts ImagePreview at that position, so the user can swipe
 * through all wallpapers starting from the one tapped.
 */
package magic.lkopiq.dashi.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import magic.lkopiq.dashi.ad.AdFragment;
import magic.lkopiq.dashi.adapter.BzModelAdapter;
import magic.lkopiq.dashi.entity.Bzmodel;
import magic.lkopiq.dashi.startup.AssetUtils;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    BzModelAdapter wallpaperAdapter;
    int pendingAction = -1; // 1=预览图片
    int clickIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("壁纸");
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        wallpaperAdapter = new BzModelAdapter();
        // The asset is expected to hold a JSON array of objects that Gson maps onto Bzmodel. The
        // TypeToken keeps the List element type, so Gson builds Bzmodel objects rather than
        // generic maps.
        String json = AssetUtils.readAsset("meishi.json");
        List<Bzmodel> list = new Gson().fromJson(json,
                new TypeToken<List<Bzmodel>>() {
                }.getType());
        wallpaperAdapter.setNewInstance(list);
        rv.setAdapter(wallpaperAdapter);
        wallpaperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                pendingAction = 1;
                clickIndex = position;
                dispatchPendingClick();
            }
        });

    }

    @Override
    protected void handlePendingClick() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == 1) {
                    // The list is built in adapter order, so clickIndex points at the same
                    // wallpaper in the preview list. For example, tapping the fourth tile (index
                    // 3) opens the preview on the fourth image.
                    List<String> stringList = new ArrayList<>();
                    for (Bzmodel bzmodel : wallpaperAdapter.getData()) {
                        stringList.add(bzmodel.getImg());
                    }
                    ImagePreview.getInstance()
                            .setContext(activity)
                            .setIndex(clickIndex)
                            .setImageList(stringList)
                            .setShowCloseButton(true)
                            .setShowDownButton(true)
                            .start();
                }
            }
        });
    }
}
