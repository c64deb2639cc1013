/*
 * Requests runtime permissions through XXPermissions and calls back only when every requested
 * permission is granted. In any other outcome, it shows a dialog that offers to open the settings
 * screen.
 */
package magic.lkopiq.dashi.startup;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class PermissionRequester {
    public static void requestPermissions(Activity activity, OnGrantedListener listener, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            // This flag is shared by both callbacks of one request, so the dialog appears at most
            // once per request, even if onGranted with a partial grant and onDenied both run.
            boolean handled = false;
            @Override
            public void onGranted(List<String> grantedList, boolean allGranted) {
                // The listener runs only on a full grant and may be null, in which case a full
                // grant does nothing.
                if (allGranted) {
                    if (listener != null) {
                        listener.onGranted();
                    }
                } else if (!handled) {
                    showPermissionDialog(activity, grantedList);
                    handled = true;
                }
            }

            @Override
            public void onDenied(List<String> deniedList, boolean never) {
                if (!handled) {
                    showPermissionDialog(activity, deniedList);
                    handled = true;
                }
            }
        });
    }

    /**
     * Callback with no arguments; it tells the caller only that all requested permissions were
     * granted.
     */
    public interface OnGrantedListener {
        void onGranted();
    }

    /**
     * Both buttons dismiss the dialog first; only the confirm button opens the app's settings
     * through XXPermissions.startPermissionActivity.
     */
    private static void showPermissionDialog(Activity activity, List<String> deniedList) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(activity, deniedList);
        });
        builder.show();
    }
}
