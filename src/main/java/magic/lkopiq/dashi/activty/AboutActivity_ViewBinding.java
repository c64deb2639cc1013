package magic.lkopiq.dashi.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Binds topBar and version by id; both ids must exist in the inflated layout.
   */
  public AboutActivity_ViewBinding(AboutActivity target, View view) {
    target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = c.c(view, R.id.version, "field 'version'", TextView.class);
  }
}
