// Stand-in for XXPermissions, which no public registry serves: checks the permissions, asks
// Android for the missing ones and reports granted/denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    /** The request code the app's settings screen answers to. */
    public static final int REQUEST_CODE = 1025;
    private static boolean debug;
    private static int requests;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    /** A requested permission that the manifest does not declare then throws. */
    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** onGranted(granted, all) for granted ones, then onDenied(denied, never) for the rest. */
    public void request(OnPermissionCallback callback) {
        if (debug) {
            checkDeclared();
        }
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ? granted : missing).add(permission);
        }
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("permissions#" + (++requests),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> denied = new ArrayList<>();
                    for (String permission : missing) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        boolean never = true;
                        for (String permission : denied) {
                            never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                        callback.onDenied(denied, never);
                    }
                });
        // Special permissions such as MANAGE_EXTERNAL_STORAGE go through the plain runtime request
        // here, whereas XXPermissions sends them to their own settings page.
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /** The app's settings screen, answered to REQUEST_CODE. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The permissions argument is ignored and the app details page always opens; XXPermissions
        // picks the page by permission, such as the all-files-access page for
        // MANAGE_EXTERNAL_STORAGE.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private void checkDeclared() {
        try {
            String[] declared = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> names = declared == null ? new ArrayList<>() : Arrays.asList(declared);
            for (String permission : permissions) {
                if (!names.contains(permission)) {
                    throw new IllegalStateException(permission + " is not declared in the manifest");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
