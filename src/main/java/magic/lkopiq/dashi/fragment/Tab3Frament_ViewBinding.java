/*
 * Finds the note list and top bar in the inflated layout, casts them and assigns them to
 * Tab3Frament's fields. It throws if either id is missing or holds another type of view, and
 * initView uses both before anything else.
 */
package magic.lkopiq.dashi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament_ViewBinding implements Unbinder {
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
