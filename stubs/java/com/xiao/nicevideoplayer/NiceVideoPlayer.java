// Plain stand-in for NiceVideoPlayer, which no public registry serves; a video renderer is not
// rebuilt here. It holds the URL, the player type, the controller and the play/full-screen state.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    /** Android's own MediaPlayer (the other type, 111, is IjkPlayer). */
    public static final int TYPE_NATIVE = 222;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    private int playerType;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private int state = STATE_IDLE;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int type) {
        playerType = type;
    }

    /** The video to play and its request headers. */
    public void setUp(String videoUrl, Map<String, String> requestHeaders) {
        url = videoUrl;
        headers = requestHeaders;
    }

    public void setController(TxVideoPlayerController newController) {
        removeAllViews();
        controller = newController;
        controller.setPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (url != null && state == STATE_IDLE) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            state = STATE_PLAYING;
        }
    }

    public void release() {
        if (fullScreen) {
            exitFullScreen();
        }
        state = STATE_IDLE;
    }

    public void enterFullScreen() {
        fullScreen = true;
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        fullScreen = false;
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }
}
