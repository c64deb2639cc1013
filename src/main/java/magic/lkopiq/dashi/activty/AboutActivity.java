/*
 * Shows a static about screen with a title, a back button that closes the activity and a fixed
 * version label.
 */
package magic.lkopiq.dashi.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.lkopiq.dashi.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The left button is wired to onBackClick, which only finishes the activity.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // A hard-coded string, so it does not follow the installed build's version.
        version.setText("V1.2");
    }

    private void onBackClick(View v) {
        finish();
    }

}
