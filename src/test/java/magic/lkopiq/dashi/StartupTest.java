/*
 * Covers the start-up path: StartActivity shows a consent dialog, agreeing hands over to
 * LauncherActivity, and the launcher loads remote config and a splash before opening MainActivity.
 * Results are read from static fields in AdConfig and AdBaseActivity, which outlive a single test,
 * so @Before puts them back to known values. Config comes from useConfigServer, useNoServer or a
 * ConfigServer started in the test, whose base URL reaches the launcher through the api.baseUrl
 * system property.
 */
package magic.lkopiq.dashi;

import static magic.lkopiq.dashi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.nio.file.Paths;

import magic.lkopiq.dashi.activty.LauncherActivity;
import magic.lkopiq.dashi.activty.StartActivity;
import magic.lkopiq.dashi.ad.AdBaseActivity;
import magic.lkopiq.dashi.ad.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Statics set by an earlier launch would otherwise leak into the next test's assertions; the
     * zeros also let a test see whether its own launch changed them.
     */
    @Before
    public void freshConfig() {
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
        AdBaseActivity.adDelay = 0;
    }

    /** The launcher runs its config query and splash, then opens the main screen. */
    private static MainActivity launch(LauncherActivity launcher) {
        // The launcher's query and splash finish asynchronously, so this polls until it has
        // started something; peek leaves the intent queued for follow to take.
        waitUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return follow(launcher, MainActivity.class);
    }

    private static StartActivity firstStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return start;
    }

    @Test
    public void firstStartAsksConsentThenLoadsConfigAndOpensMain() throws Exception {
        useConfigServer();
        // Checked before any activity is built, so the bundled database must already be copied
        // when the application starts.
        File database = RuntimeEnvironment.getApplication().getDatabasePath("data.db");
        assertTrue("App copies the bundled database at start", database.isFile());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
        MainActivity main = launch(follow(start, LauncherActivity.class));
        assertNotNull(main.findViewById(com.azsmuzp.iohnida.huishe.R.id.tabs));
        // Values from the served config: ad mode 2 and a delay of 5 * 60 * 1000 = 300000 ms.
        assertEquals(2, AdConfig.adMode);
        assertEquals(5 * 60 * 1000, AdBaseActivity.adDelay);
        assertFalse(AdConfig.closeAd);
        assertTrue(AdConfig.showSplash);

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        // The latest dialog is still the first one, so a second start shows no new consent and
        // goes straight on to the launcher.
        assertSame("consent is asked once", consent, ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
        follow(again, LauncherActivity.class);
    }

    @Test
    public void disagreeClosesTheApp() {
        StartActivity start = firstStart();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void consentLinksOpenAgreementAndPolicy() {
        StartActivity start = firstStart();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.View decor = dialog.getWindow().getDecorView();
        // The message is taken as the dialog's second text and must be a Spanned holding the
        // clickable links.
        TextView message = (TextView) find(decor, texts(decor).get(1));
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Each click starts an activity with a type extra: 1 - i gives 1 for the first link and 0
        // for the second. getNextStartedActivity removes each intent it returns, so the second
        // pass sees only the second link's start.
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            assertEquals(1 - i, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));
        }
    }

    @Test
    public void withoutServerTheLauncherStillOpensMain() throws Exception {
        useNoServer();
        launch(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        // With no server the main screen still opens, and the mode stays at the 0 set in @Before.
        assertEquals(0, AdConfig.adMode);
    }

    @Test
    public void offlineLaunchUsesTheStoredConfig() throws Exception {
        // Port 0 lets the system pick a free port; ConfigServer.base builds the URL that the
        // launcher reads from api.baseUrl.
        HttpServer server = ConfigServer.start(0, Paths.get("stubs/server/config.json"));
        System.setProperty("api.baseUrl", ConfigServer.base(server));
        launch(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        // Cleared between launches and the server is stopped before the second one, so the 300000
        // ms seen afterwards can only come from config kept by the first launch.
        AdBaseActivity.adDelay = 0;
        server.stop(0);
        launch(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals(5 * 60 * 1000, AdBaseActivity.adDelay);
    }

    @Test
    public void buildWithoutAdKeyReadsTheAppConfig() throws Exception {
        useConfigServer();
        // The ad key is blanked and put back in finally, so later tests keep the real one even if
        // the launch throws.
        String appId = AdConfig.csjAppId;
        AdConfig.csjAppId = "";
        try {
            launch(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        } finally {
            AdConfig.csjAppId = appId;
        }
        // With an empty ad key the expected values change to mode 1 and 3 * 60 * 1000 = 180000 ms,
        // against 2 and 300000 ms in the first test.
        assertEquals(1, AdConfig.adMode);
        assertEquals(3 * 60 * 1000, AdBaseActivity.adDelay);
        assertTrue(AdConfig.isChannelEnabled());
    }
}
