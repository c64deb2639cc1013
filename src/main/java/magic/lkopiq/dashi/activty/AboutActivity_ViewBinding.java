/*
 * Binds the top bar and version label of AboutActivity by id. A missing or wrongly typed view
 * raises an error naming the field.
 */
package magic.lkopiq.dashi.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View view) {
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
  }

  /**
   * Empty, so unbinding leaves the fields set.
   */
  @Override
  public void unbind() {
  }
}
