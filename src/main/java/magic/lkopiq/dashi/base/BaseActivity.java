/*
 * Subclasses supply getLayoutId and may hook onBeforeSetContent, initData or initViews, which run
 * in that order inside onCreate after the status bar and entry animation are set. Two tip dialogs
 * are kept. loadingDialog is shared by showMessageDialog and showLoadingDialog and closes itself
 * one second after it is shown. alertDialog is shown by showTipDialog and stays until
 * dismissAlertDialog runs. Results from the permission settings screen come back through
 * onActivityResult to onSystemPermissionBack. onDestroy unregisters from the default EventBus and
 * cancels both dialogs.
 */
package magic.lkopiq.dashi.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.azsmuzp.iohnida.huishe.R;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Base for activities: picks the status bar style, plays push transitions, inflates getLayoutId(),
 * binds views and calls initData(), whose default calls initViews().
 */
public abstract class BaseActivity extends QMUIActivity {
    /**
     * Holds the latest dialog from showMessageDialog or showLoadingDialog. Each new call closes
     * the shown dialog before replacing this reference.
     */
    private QMUITipDialog loadingDialog;
    private QMUITipDialog alertDialog;
    protected BaseActivity currentActivity;

    /**
     * 返回当前Activity的资源id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected void initData() {
        initViews();
    }

    /**
     * 初始化控件; called from initData() unless a subclass overrides initData()
     */
    protected void initViews() {
    }

    /**
     * Returning false makes onCreate set a light status bar instead of a translucent one.
     */
    protected boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() and sets the exit animation pair back_enter/back_exit, the
        // counterpart of the push_left pair that onCreate uses.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * 显示一个提示窗，1秒后自动关闭
     */
    protected void showMessageDialog(View view, String message) {
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(message);
        loadingDialog = builder.create();
        loadingDialog.show();
        // showMessageDialog and showLoadingDialog share loadingDialog, so a shown one is closed
        // first, and either delayed dismiss closes whichever dialog it holds then.
        view.postDelayed(this::dismissLoadingDialog, 1000);
    }


    /**
     * 显示一个提示窗
     */
    protected void showTipDialog(String message) {
        dismissAlertDialog();
        // dismissAlertDialog only dismisses the dialog, so clearing the field here drops the old
        // reference before a new dialog is built.
        alertDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(message);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Keeps the reference after dismissing, so onDestroy still cancels the dialog. A null field
     * means nothing has been shown yet, and the call is skipped.
     */
    protected void dismissAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * 显示提示框，1秒后自动关闭
     */
    protected void showLoadingDialog(View view, String message) {
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(message);
        loadingDialog = builder.create();
        loadingDialog.show();
        view.postDelayed(this::dismissLoadingDialog, 1000);
    }

    /**
     * 关闭提示框
     */
    private void dismissLoadingDialog() {
        // The isShowing check makes a delayed dismiss that fires after the dialog has already
        // closed do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 处理系统权限设置
     */
    protected void onSystemPermissionBack() { //返回权限设置界面的结果
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTranslucentStatusBar()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        currentActivity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // setContentView runs after onBeforeSetContent, and ButterKnife.bind runs after
        // setContentView because binding needs the inflated views. initData runs last, so bound
        // fields are ready inside it.
        onBeforeSetContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case XXPermissions.REQUEST_CODE: //返回权限设置界面的结果
                onSystemPermissionBack();
                break;
        }
    }

    /**
     * 在布局设置之前进行的操作
     */
    protected void onBeforeSetContent() {
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check lets activities that never registered with EventBus skip the
        // unregister call.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Both dialogs are cancelled and cleared after super.onDestroy(). Delayed dismiss
        // callbacks that run later find loadingDialog null and do nothing.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.cancel();
            alertDialog = null;
        }
    }

}
