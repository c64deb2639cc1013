package magic.lkopiq.dashi.startup;

import android.app.Activity;

import g.c.a.j_2;

import java.util.List;

public class PermissionRequester {
    /**
     * Runs onGranted only when every requested permission is granted; listener may be null. A
     * partial grant or a denial shows the prompt dialog instead.
     */
    public static void requestPermissions(Activity activity, OnGrantedListener listener, String... permissions) {
        j_2 request = j_2.j(activity);
        request.e(permissions);
                request.f(new g.c.a.d_2() {
            // Shared by both callbacks of this one request, so the dialog appears at most once
            // even if both fire.
            boolean handled = false;
            @Override
            public void a(List<String> grantedList, boolean allGranted) {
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
            public void b(List<String> deniedList, boolean quick) {
                if (!handled) {
                    showPermissionDialog(activity, deniedList);
                    handled = true;
                }
            }
        });
    }

    public interface OnGrantedListener {
        void onGranted();
    }

    /**
     * Both buttons dismiss the dialog first; only the confirm button passes the list on to j_2.h.
     */
    private static void showPermissionDialog(Activity activity, List<String> deniedList) {
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder dialog = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(activity);
        dialog.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        dialog.addAction("否", (dialog1, index) -> dialog1.dismiss());
        dialog.addAction("是", (dialog12, index) -> {
            dialog12.dismiss();
            j_2.h(activity, deniedList);
        });
        dialog.show();
    }
}
