package magic.lkopiq.dashi.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for fragments: inflates getLayoutId(), binds views, then calls lazyLoad() only on the first
 * onViewCreated call.
 */
public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog dialog;
    private QMUITipDialog loadingDialog;


    protected FragmentActivity activity;
    /**
     * Stays true until lazyLoad() has run once, so later onViewCreated calls skip it.
     */
    private boolean firstShow=true;


    public BaseFragment() {

    }


    protected void lazyLoad() {

    }

    /**
     * 返回一个用于显示界面的布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected void initView() {
    }

    /**
     * 显示提示框，1秒后自动关闭
     */
    protected void showLoadingDialog(View view, String message) {
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(message);
        loadingDialog = builder.create();
        loadingDialog.show();
        // A shown earlier dialog was closed above; the delayed dismiss closes whatever loadingDialog
        // holds at that moment, not necessarily this dialog.
        view.postDelayed(this::dismissLoadingDialog, 1000);
    }


    /**
     * 关闭提示框
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    protected void onSystemPermissionBack() { //返回设置权限界面的结果
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        // Inflated with a null parent, so the layout root's layout_ attributes have no parent to
        // apply to.
        View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        // Runs after binding, so bound fields are already set inside initView().
        initView();
        return rootView;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (firstShow){
            lazyLoad();
            firstShow=false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case XXPermissions.REQUEST_CODE: //返回设置权限界面的结果
                onSystemPermissionBack();
                break;
        }
    }



    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Both dialogs are cancelled and cleared so neither stays referenced after destroy.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
