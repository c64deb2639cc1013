/*
 * Collects feedback text and contact details. Submitting requires both fields to be filled in,
 * then shows a confirmation, clears the text and closes the screen.
 */
package magic.lkopiq.dashi.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.lkopiq.dashi.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.etphonenum)
    EditText etphonenum;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
    }

    /**
     * Carries no ids. The binding class attaches this handler to the submit button itself.
     */
    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // If either field is empty, a prompt is shown and the screen stays open.
                if (TextUtils.isEmpty(etphonenum.getText()) || TextUtils.isEmpty(etContent.getText())) {
                    showLoadingDialog(etContent, "请先填写意见或者联系方式");
                    return;
                }
                {
                    showMessageDialog(etContent, "提交成功");
                    // Clearing happens just before finish, so the cleared text is not seen again
                    // on this instance.
                    etContent.setText("");
                    finish(); }
                break;
        }
    }

    private void onBackClick(View v) {
        finish();
    }

}
