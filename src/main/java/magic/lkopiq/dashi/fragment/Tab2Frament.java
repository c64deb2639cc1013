/*
 * Shows the video tab as three lists filled from the same VideoEntity table by row position: a
 * horizontal row, a three-column grid and a vertical list. Each list's tap listener stores which
 * list (1, 2 or 3) and which position was tapped in clickSection and clickIndex, then calls
 * dispatchPendingClick. handlePendingClick later reads those two fields and starts SimplePlayer
 * with the title and path of that item. The three adapters are filled once, in loadVideos at the
 * end of initView.
 */
package magic.lkopiq.dashi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import magic.lkopiq.dashi.activty.SimplePlayer;
import magic.lkopiq.dashi.ad.AdFragment;
import magic.lkopiq.dashi.adapter.VideoTab21Adapter;
import magic.lkopiq.dashi.adapter.VideoTab22Adapter;
import magic.lkopiq.dashi.adapter.VideoTab23Adapter;
import magic.lkopiq.dashi.entity.VideoEntity;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    VideoTab21Adapter videoRowAdapter = new VideoTab21Adapter();
    VideoTab22Adapter videoGridAdapter = new VideoTab22Adapter();
    VideoTab23Adapter videoListAdapter = new VideoTab23Adapter();
    /**
     * Position within the adapter named by clickSection. Both fields stay -1 until the first tap.
     */
    int clickIndex = -1;
    int clickSection = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("视频教程");

        // 横向滚动（LinearLayoutManager HORIZONTAL）
        rv1.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false));
        rv1.setAdapter(videoRowAdapter);
        videoRowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickSection = 1;
                clickIndex = position;
                dispatchPendingClick();
            }
        });

        // 3列网格
        rv2.setLayoutManager(new GridLayoutManager(activity, 3));
        rv2.setAdapter(videoGridAdapter);
        videoGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickSection = 2;
                clickIndex = position;
                dispatchPendingClick();
            }
        });

        // 纵向列表
        rv3.setLayoutManager(new LinearLayoutManager(activity));
        rv3.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickSection = 3;
                clickIndex = position;
                dispatchPendingClick();
            }
        });

        loadVideos();
    }

    @Override
    protected void handlePendingClick() {
        // The Runnable is posted to the main thread and reads the fields when it runs, so the
        // latest tap wins. A section outside 1 to 3, including the initial -1, starts nothing.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (clickSection) {
                    case 1:
                        // getItem(clickIndex) is called twice, once for the title and once for the
                        // path, both on the same adapter as the tapped list.
                        SimplePlayer.start(activity, videoRowAdapter.getItem(clickIndex).title, videoRowAdapter.getItem(clickIndex).path);
                        break;
                    case 2:
                        SimplePlayer.start(activity, videoGridAdapter.getItem(clickIndex).title, videoGridAdapter.getItem(clickIndex).path);
                        break;
                    case 3:
                        SimplePlayer.start(activity, videoListAdapter.getItem(clickIndex).title, videoListAdapter.getItem(clickIndex).path);
                        break;
                }
            }
        });
    }

    private void loadVideos() {
        // 前8条：横向滚动
        List<VideoEntity> rowList = LitePal.limit(8).find(VideoEntity.class);
        videoRowAdapter.setNewInstance(rowList);

        // 第9到11条：网格
        List<VideoEntity> gridList = LitePal.limit(3).offset(8).find(VideoEntity.class);
        videoGridAdapter.setNewInstance(gridList);

        // 从第13条起最多20条：纵向列表
        List<VideoEntity> listList = LitePal.limit(20).offset(12).find(VideoEntity.class);
        videoListAdapter.setNewInstance(listList);
    }
}
