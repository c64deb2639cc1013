/*
 * Checks the wallpaper grid on page 3: nine wallpapers are listed, and a tap opens the full-screen
 * preview dialog, paged to that wallpaper, with close and download buttons, where close dismisses
 * it.
 */
package magic.lkopiq.dashi;

import static magic.lkopiq.dashi.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.azsmuzp.iohnida.huishe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void gridShowsEveryWallpaperAndATapPreviewsFromIt() throws Exception {
        MainActivity main = mainScreen(3);
        RecyclerView grid = page(main, 3).findViewById(R.id.rv);
        assertEquals(9, grid.getAdapter().getItemCount());
        clickRow(grid, 2);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview's own layout is the content view's first child and the pager is its first
        // child, so this relies on the preview adding the pager before its buttons.
        View root = ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        ViewPager pager = (ViewPager) ((ViewGroup) root).getChildAt(0);
        assertEquals(9, pager.getAdapter().getCount());
        // Tapping grid position 2 opens the pager on item 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("关闭", "下载")));
        clickText(root, "关闭");
        assertFalse(preview.isShowing());
    }
}
