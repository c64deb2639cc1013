/*
 * Robolectric tests of the tab at index 4 and the screens it opens: feedback validation, the
 * personalised recommendation switch, the policy pages with and without a reachable server, and
 * the about screen. Most tests first run mainScreen(4), so the config comes from the local server.
 * policyPage can then point api.baseUrl at a dead port so that only the later policy request
 * fails. Dialog and toast texts are read through Robolectric shadows.
 */
package magic.lkopiq.dashi;

import static magic.lkopiq.dashi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.azsmuzp.iohnida.huishe.R;

import magic.lkopiq.dashi.activty.AboutActivity;
import magic.lkopiq.dashi.activty.FeedbackActivity;
import magic.lkopiq.dashi.activty.PrivacyActivity;
import magic.lkopiq.dashi.ad.AdPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Joins the visible texts of the most recently shown dialog with spaces. It throws if no
     * dialog was ever shown.
     */
    private static String shownDialogText() {
        return String.join(" ", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void feedbackNeedsBothFields() throws Exception {
        MainActivity main = mainScreen(4);
        click(page(main, 4).findViewById(R.id.feedback));
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望多一些汤的做法");
        click(feedback.findViewById(R.id.btnSubmit));
        // With only the content filled in, submitting shows a prompt and the screen stays open.
        // With both fields filled, a success dialog appears, the content is cleared and the
        // activity finishes.
        assertEquals("请先填写意见或者联系方式", shownDialogText());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etphonenum)).setText("13800000000");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", shownDialogText());
        assertEquals("", ((EditText) feedback.findViewById(R.id.etContent)).getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void recommendationSwitchFlipsIconAndStoredFlag() throws Exception {
        MainActivity main = mainScreen(4);
        ImageView icon = page(main, 4).findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The icon is identified by the resource id its drawable was created from, which tells the
        // open and closed icons apart.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        // One click flips the stored flag, changes the icon and shows a toast naming the new
        // state.
        assertFalse(AdPrefs.isPersonalRecommendEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A freshly started main screen reads the stored flag, so the closed icon survives
        // rebuilding the page.
        ImageView rebuilt = page(mainScreen(4), 4).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(rebuilt.getDrawable()).getCreatedFromResId());
        click(rebuilt);
        assertTrue(AdPrefs.isPersonalRecommendEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    /** The row opens the policy screen; returns the page that it loads once the server answered. */
    private static String policyPage(boolean server, int row, int type, String title) throws Exception {
        MainActivity main = mainScreen(4);
        if (!server) {
            // The switch happens after start-up, so the launcher already has its config and only
            // the policy screen's request hits the dead port.
            useNoServer();
        }
        click(page(main, 4).findViewById(row));
        PrivacyActivity privacy = follow(main, PrivacyActivity.class);
        // The intent extra carries the type code: 0 for the privacy row and 1 for the agreement
        // row.
        assertEquals(type, privacy.getIntent().getIntExtra("type", -1));
        assertEquals(title, texts(privacy.findViewById(R.id.topbar)).get(0));
        WebView web = privacy.findViewById(R.id.webView);
        // Once a URL has been loaded, the loading dialog shown during the request must be closed.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertFalse("the loading dialog closes", ShadowDialog.getLatestDialog().isShowing());
        // onPageFinished is called by hand so the client's finish step runs. That step is expected
        // to evaluate textModify with the app name.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("textModify('" + privacy.getString(R.string.app_name) + "')", shadowOf(web).getLastEvaluatedJavascript());
        // The top bar's back arrow finishes the policy screen.
        click(privacy.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back));
        assertTrue(privacy.isFinishing());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPagesComeFromTheServerOrTheBundledCopy() throws Exception {
        // Only the privacy policy with a reachable server loads from the server. The agreement
        // always loads the bundled asset, and without a server the privacy policy does too.
        assertEquals("http://203.0.113.10/m/policy/privacy_9.html", policyPage(true, R.id.layoutPrivacy, 0, "隐私政策"));
        assertEquals("file:///android_asset/user_agreement.html", policyPage(true, R.id.policy, 1, "用户协议"));
        assertEquals("file:///android_asset/privacy_policy.html", policyPage(false, R.id.layoutPrivacy, 0, "隐私政策"));
        assertEquals("file:///android_asset/user_agreement.html", policyPage(false, R.id.policy, 1, "用户协议"));
    }

    @Test
    public void aboutShowsTitleAndVersion() throws Exception {
        // The about screen is built directly from an empty intent, without the start flow. Its
        // version text and the finishing right button are checked.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent()).setup().get();
        assertEquals("关于我们", texts(about.findViewById(R.id.topbar)).get(0));
        assertEquals("V1.2", ((android.widget.TextView) about.findViewById(R.id.version)).getText().toString());
        click(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }
}
