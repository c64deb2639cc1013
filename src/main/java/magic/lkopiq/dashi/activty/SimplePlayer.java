/*
 * Plays a single video under a titled top bar and loads a banner ad. start() passes title and
 * rawId, and initPlayer hands rawId to the player as its source and starts playback at once. The
 * player is released in onDestroy, and back presses reach the player before the base class.
 */
package magic.lkopiq.dashi.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import magic.lkopiq.dashi.ad.AdBaseActivity;

/**
 * 简单的播放器实现.
 */
public class SimplePlayer extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * rawId ends up as the source string given to videoPlayer.setUp.
     */
    public static void start(Context context, String title, String rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    /**
     * The title is used twice, for the top bar and for the player controller. The banner loads
     * after playback has started, using bannerView plus a second container looked up by id.
     */
    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon,
                R.id.topbar_right_btn).setOnClickListener(this::onBackClick);

        // 设置播放类型
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        loadBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases whichever player NiceVideoPlayerManager currently tracks, before the base
        // teardown, so playback ends with the activity.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // The player gets first chance: the base doOnBackPressed() runs only when there is no player
        // or it is not in full screen.
        if (videoPlayer!=null&&videoPlayer.isFullScreen()){
            videoPlayer.exitFullScreen();
        }else {
            super.doOnBackPressed();
        }
    }
}
