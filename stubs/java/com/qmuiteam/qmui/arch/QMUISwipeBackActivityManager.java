// Stand-in for QMUI arch's swipe-back activity manager, which no public registry serves. The app
// only initialises it; no screen of the app swipes back, so there is nothing for it to track.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
