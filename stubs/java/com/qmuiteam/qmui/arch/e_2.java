// Stand-in for QMUI arch's swipe-back activity manager, which no public registry serves:
// it keeps the stack of live activities that a swipe-back gesture would reveal.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;

public final class e_2 implements Application.ActivityLifecycleCallbacks {
    private static final Deque<Activity> activities = new ArrayDeque<>();

    /** init: starts tracking the application's activities. */
    public static void d(Application application) {
        application.registerActivityLifecycleCallbacks(new e_2());
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { activities.addLast(activity); }
    @Override public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
