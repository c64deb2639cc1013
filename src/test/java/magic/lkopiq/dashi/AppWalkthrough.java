/*
 * Drives a full launch under Robolectric and prints the visible texts of each screen it reaches:
 * the start screen, the consent dialog if shown, the launcher, then every main-screen tab. The
 * "server" system property chooses between the local config server and a dead port. Consent is
 * agreed to, and the launcher's asynchronous start of the next screen is awaited. The ad settings
 * the config left in static fields are then logged. Lines starting with "==" describe a screen,
 * and those starting with "->" record a simulated user action.
 */
package magic.lkopiq.dashi;

import static magic.lkopiq.dashi.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import magic.lkopiq.dashi.activty.LauncherActivity;
import magic.lkopiq.dashi.activty.StartActivity;
import magic.lkopiq.dashi.ad.AdBaseActivity;
import magic.lkopiq.dashi.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts the app from StartActivity as a new user would, with the
 * config server stand-in running (-Dserver=off: without it), and prints each screen it reaches.
 * Not one of the tests: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalkthrough {

    /**
     * Joins only visible texts, in layout order as collected by texts(), with " | ".
     */
    private static void print(String screen, android.view.View root) {
        System.out.println("== " + screen + ": " + String.join(" | ", texts(root)));
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    @Test
    public void start() throws Exception {
        // Any value other than "off", including no value at all, uses the local config server.
        if ("off".equals(System.getProperty("server"))) {
            useNoServer();
        } else {
            useConfigServer();
        }
        System.out.println("== config server: " + System.getProperty("api.baseUrl"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        print(start);
        Dialog consent = ShadowDialog.getLatestDialog();
        // The null check is needed because getLatestDialog returns null when no dialog has been
        // shown.
        if (consent != null && consent.isShowing()) {
            print("consent dialog", consent.getWindow().getDecorView());
            System.out.println("-> 同意");
            ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        LauncherActivity launcher = follow(start, LauncherActivity.class);
        print(launcher);
        // The launcher starts the next screen asynchronously, so the looper is pumped until an
        // intent is queued. peek leaves it in place for follow to take.
        waitUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        MainActivity main = follow(launcher, MainActivity.class);
        System.out.println("== config: adMode=" + AdConfig.adMode + " adDelay=" + AdBaseActivity.adDelay
                + " closeAd=" + AdConfig.closeAd + " showSplash=" + AdConfig.showSplash);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("-> tab " + tabs.getTab(i).getText());
            // Each tab view sits under the segment's first child and reacts to touches, so it is
            // tapped rather than clicked.
            tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            print("MainActivity / " + tabs.getTab(i).getText(), page(main, i));
        }
    }
}
