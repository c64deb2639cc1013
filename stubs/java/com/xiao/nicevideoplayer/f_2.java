// Stand-in for NiceVideoPlayerManager (see NiceVideoPlayer.java): the one player playing now.
package com.xiao.nicevideoplayer;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    /** instance */
    public static f_2 a() {
        return INSTANCE;
    }

    /** releaseNiceVideoPlayer */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** setCurrentNiceVideoPlayer: a new player stops the previous one. */
    void c(NiceVideoPlayer player) {
        if (current != player) {
            b();
            current = player;
        }
    }
}
