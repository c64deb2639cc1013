// Stand-in for XXPermissions' OnPermissionCallback (see XXPermissions.java).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> granted, boolean all);

    void onDenied(List<String> denied, boolean never);
}
