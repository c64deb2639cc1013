/*
 * Shows a consent dialog once per install and stores agreement in a private preferences file, so
 * later calls return false without showing anything. The message is a span-built TextView with two
 * clickable links. Each link opens PrivacyActivity with a type code. Only the agree button writes
 * the flag. Disagreeing leaves it unset, so the next call shows the dialog again.
 */
package magic.lkopiq.dashi.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.azsmuzp.iohnida.huishe.R;

import magic.lkopiq.dashi.activty.PrivacyActivity;

/**
 * The consent dialog of the first start: agree stores the consent, links open the agreement and
 * the policy.
 */
public class PrivacyDialog {
    private static final String FILE = "privacy";
    private static final String AGREED = "agreed";

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    /** Shows the dialog unless consent is stored; returns false when no dialog was needed. */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // The flag defaults to false, so a fresh install always gets the dialog.
        if (prefs.getBoolean(AGREED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请您仔细阅读");
        // Type 1 opens the user agreement and type 0 the privacy policy, matching the codes
        // PrivacyActivity reads.
        appendLink(text, "《用户协议》", activity, 1);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, 0);
        text.append("，点击“同意”即表示您已阅读并同意上述条款。");
        TextView message = new TextView(activity);
        message.setText(text);
        // Without this movement method, taps on the ClickableSpans would not reach their onClick.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setPadding(48, 32, 48, 0);
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it without a
        // choice.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is stored before the callback runs, so a showIfNeeded call made
                    // from onAgree already returns false.
                    prefs.edit().putBoolean(AGREED, true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onDisagree())
                .show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, Activity activity, int type) {
        // The span covers exactly the appended label. Because it is exclusive on both ends, text
        // appended afterwards does not become part of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
