/*
 * Checks the video page of the main screen and the SimplePlayer screen. Each of three lists on
 * page 1 opens the player on the tapped video, with title and URL matched against VideoEntity rows
 * read from LitePal. The second test covers the player's handling of back presses in full screen
 * and its state after destroy.
 */
package magic.lkopiq.dashi;

import static magic.lkopiq.dashi.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.azsmuzp.iohnida.huishe.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.List;

import magic.lkopiq.dashi.activty.SimplePlayer;
import magic.lkopiq.dashi.entity.VideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void aTapInEachListPlaysThatVideo() throws Exception {
        MainActivity main = mainScreen(1);
        List<VideoEntity> all = LitePal.findAll(VideoEntity.class);
        // Each entry is {list id, index in findAll order of the list's first video, row count};
        // rv1 covers indexes 0 to 7, rv2 8 to 10, and rv3 starts at 12.
        int[][] listsFirstRowAndSize = {{R.id.rv1, 0, 8}, {R.id.rv2, 8, 3}, {R.id.rv3, 12, 12}};
        for (int[] list : listsFirstRowAndSize) {
            RecyclerView rv = page(main, 1).findViewById(list[0]);
            assertEquals(list[2], rv.getAdapter().getItemCount());
            // Row 1 is tapped, so the expected video is the first index + 1, e.g. index 9 for rv2.
            clickRow(rv, 1);
            SimplePlayer player = follow(main, SimplePlayer.class);
            VideoEntity video = all.get(list[1] + 1);
            // The player's title is the first text in its top bar.
            assertEquals(video.title, texts(player.findViewById(R.id.topbar)).get(0));
            NiceVideoPlayer view = player.findViewById(R.id.video_player);
            assertEquals(video.path, view.getUrl());
            // Playback starts as soon as the screen opens.
            assertEquals(NiceVideoPlayer.STATE_PLAYING, view.getState());
        }
    }

    @Test
    public void backLeavesFullScreenFirstThenTheScreen() throws Exception {
        // rawId carries the video address here as a URL string.
        Intent intent = new Intent().putExtra("title", "可乐鸡翅的做法").putExtra("rawId", "https://example.invalid/video/2.mp4");
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        NiceVideoPlayer view = player.findViewById(R.id.video_player);
        clickText(view, "全屏");
        assertTrue(view.isFullScreen());
        // In full screen the first back only leaves full screen; the second finishes the screen.
        player.onBackPressed();
        assertFalse(view.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        controller.destroy();
        // Destroying the activity takes the player back to idle.
        assertEquals(NiceVideoPlayer.STATE_IDLE, view.getState());
    }
}
