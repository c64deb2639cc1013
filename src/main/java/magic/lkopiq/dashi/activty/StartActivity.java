/*
 * Opens the first screen and asks PrivacyDialog whether the consent dialog is needed. If
 * showIfNeeded returns false, LauncherActivity opens at once. If it returns true, the callbacks
 * decide: agreeing opens LauncherActivity, and disagreeing just finishes without launching.
 */
package magic.lkopiq.dashi.activty;

import android.content.Intent;

import com.azsmuzp.iohnida.huishe.R;

import magic.lkopiq.dashi.base.BaseActivity;
import magic.lkopiq.dashi.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {

        if (!PrivacyDialog.showIfNeeded(this, new PrivacyDialog.Callback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(currentActivity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }


        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }

    }

}
