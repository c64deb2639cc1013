/*
 * Shows the settings screen and routes its four clickable views through viewClick. These open
 * feedback, open the privacy screen in one of two modes, or flip the personalised-recommendation
 * preference stored in AdPrefs. The toggle icon is drawn from that preference in initView and
 * redrawn on each flip, so the icon and the stored flag stay in step. The toggle is only visible
 * when the channel string resource matches one of three fixed values.
 */
package magic.lkopiq.dashi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.lkopiq.dashi.activty.FeedbackActivity;
import magic.lkopiq.dashi.activty.PrivacyActivity;
import magic.lkopiq.dashi.ad.AdPrefs;
import magic.lkopiq.dashi.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        // The initial icon mirrors the saved preference, so reopening the screen shows the state
        // set on the last visit.
        qib_user_notice.setImageResource(AdPrefs.isPersonalRecommendEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // getString reads the channel resource. For any channel outside the three listed, the
        // toggle is GONE, takes no space and cannot be clicked.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // The current value is read, then the opposite is written. Enabled becomes
                // disabled with the closed icon, disabled becomes enabled with the open icon, and
                // the toast confirms the new state.
                if (AdPrefs.isPersonalRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPrefs.setPersonalRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPrefs.setPersonalRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.policy:
                // The integer picks what PrivacyActivity shows: 1 from the policy row, 0 from the
                // privacy row.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;

        }
    }
}
