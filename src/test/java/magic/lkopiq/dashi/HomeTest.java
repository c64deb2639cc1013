/*
 * Robolectric tests of the home tab and the ad pacing rule. Every screen test starts the app
 * through mainScreen against the local config server. The checks cover the five tab titles, the
 * category grid leading to a recipe list and an article, and the tag strip that swaps the recipe
 * grid. Articles are verified by parsing, with Jsoup, the HTML the activity handed to
 * loadDataWithBaseURL. The pacing test sets the AdBaseActivity and AdConfig static fields directly
 * and restores closeAd to false at the end.
 */
package magic.lkopiq.dashi;

import static magic.lkopiq.dashi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.Arrays;
import java.util.List;

import magic.lkopiq.dashi.activty.ArticleDetailActivity;
import magic.lkopiq.dashi.activty.TypeActivity;
import magic.lkopiq.dashi.ad.AdBaseActivity;
import magic.lkopiq.dashi.ad.AdConfig;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Waits for the article's cleaned HTML and checks title and clean-up rules. */
    private static void assertArticle(ArticleDetailActivity article, String title) {
        WebView web = article.findViewById(R.id.webView);
        // The article HTML arrives asynchronously, so the test waits until the WebView has
        // received data.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The first visible text in the top bar is the article title.
        assertEquals(title, texts(article.findViewById(R.id.topbar)).get(0));
        Document html = Jsoup.parse(shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Clean-up rules: images remain, lose inline styles and get width 100%. Links remain as
        // elements but without href. Elements of class reply-read are removed.
        assertFalse(html.select("img").isEmpty());
        assertTrue(html.select("img[style]").isEmpty());
        assertEquals("100%", html.selectFirst("img").attr("width"));
        assertTrue(html.select("a[href]").isEmpty());
        assertFalse(html.select("a").isEmpty());
        assertTrue(html.select(".reply-read").isEmpty());
    }

    @Test
    public void fiveTabsAndATapShowsItsPage() throws Exception {
        MainActivity main = mainScreen(3);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTab(i).getText().toString();
        }
        assertArrayEquals(new String[]{"首页", "视频", "笔记", "壁纸", "我的"}, titles);
        // mainScreen(3) tapped the tab at index 3, so the pager must be on item 3.
        assertEquals(3, ((QMUIViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("壁纸", texts(page(main, 3).findViewById(R.id.topbar)).get(0));
        assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
    }

    @Test
    public void categoryOpensItsRecipesThenTheArticle() throws Exception {
        MainActivity main = mainScreen(0);
        RecyclerView grid = main.findViewById(R.id.rv1);
        // The category grid holds 10 entries from the config data. Row 2 is the soup category,
        // whose name is passed on as the title extra.
        assertEquals(10, grid.getAdapter().getItemCount());
        clickRow(grid, 2);
        TypeActivity type = follow(main, TypeActivity.class);
        assertEquals("汤", type.getIntent().getStringExtra("title"));
        RecyclerView list = type.findViewById(ViewIds.recyclerView);
        // Reading from the root view, the first three texts are the list title and then the first
        // two recipe names.
        assertEquals(Arrays.asList("汤", "番茄蛋花汤", "冬瓜排骨汤"), texts(type.findViewById(ViewIds.topBar).getRootView()).subList(0, 3));
        clickRow(list, 1);
        // A recipe row starts the article screen asynchronously, so the test waits for the intent.
        waitUntil(() -> shadowOf(type).peekNextStartedActivity() != null);
        assertArticle(follow(type, ArticleDetailActivity.class), "冬瓜排骨汤");
    }

    @Test
    public void tagStripSwitchesTheRecipeGrid() throws Exception {
        MainActivity main = mainScreen(0);
        RecyclerView tags = main.findViewById(R.id.rv2);
        RecyclerView recipes = main.findViewById(R.id.rv3);
        assertEquals(Arrays.asList("红烧肉", "糖醋排骨"), texts(recipes));
        clickRow(tags, 2);
        // After tapping tag 2, the grid shows that tag's recipes. The selection mark moves: tag
        // 0's mark becomes GONE and tag 2's becomes VISIBLE.
        assertEquals(Arrays.asList("鸡胸肉蔬菜沙拉", "清炒西兰花"), texts(recipes));
        List<View> marks = Arrays.asList(tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv),
                tags.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv));
        assertEquals(View.GONE, marks.get(0).getVisibility());
        assertEquals(View.VISIBLE, marks.get(1).getVisibility());
        clickRow(recipes, 0);
        // Unlike the category list, a click in this grid starts the article at once from
        // MainActivity, so no wait is needed.
        assertArticle(follow(main, ArticleDetailActivity.class), "鸡胸肉蔬菜沙拉");
    }

    @Test
    public void interstitialsArePacedByAdDelay() throws Exception {
        long now = System.currentTimeMillis();
        AdConfig.closeAd = false;
        AdBaseActivity.firstShow = false;
        AdBaseActivity.adDelay = 5 * 60 * 1000;
        // isAdDue uses >=, so exactly adDelay elapsed counts as due. With adDelay 300000, now
        // minus lastShowTime of 300000 is due, while 299999 is not.
        AdBaseActivity.lastShowTime = now - AdBaseActivity.adDelay;
        assertTrue(AdBaseActivity.isAdDue(now));
        AdBaseActivity.lastShowTime = now - AdBaseActivity.adDelay + 1;
        assertFalse(AdBaseActivity.isAdDue(now));
        AdBaseActivity.lastShowTime = 0L;
        AdBaseActivity.firstShow = true;
        // firstShow alone makes the result false, even though lastShowTime 0 is far in the past.
        assertFalse("the first request of a launch only starts the clock", AdBaseActivity.isAdDue(now));
        AdBaseActivity.firstShow = false;
        // closeAd overrides an elapsed delay.
        AdConfig.closeAd = true;
        assertFalse(AdBaseActivity.isAdDue(now));
        AdConfig.closeAd = false;
    }
}
