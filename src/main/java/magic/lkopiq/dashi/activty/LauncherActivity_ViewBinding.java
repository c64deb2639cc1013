/*
 * Binds the splash_container view of the inflated layout into LauncherActivity.mSplashContainer.
 * The lookup throws if the view is absent or not a FrameLayout, and unbind leaves the field as it
 * is.
 */
package magic.lkopiq.dashi.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.azsmuzp.iohnida.huishe.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
