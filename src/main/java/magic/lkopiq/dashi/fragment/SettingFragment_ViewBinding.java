package magic.lkopiq.dashi.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar and routes four views' clicks to viewClick. The notice icon is both a bound
 * field and a click source. The feedback, policy and privacy rows only forward clicks, and
 * viewClick tells them apart by id.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = c.b(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = c.a(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.viewClick(p0);
      }
    });
    view = c.b(source, R.id.feedback, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.viewClick(p0);
      }
    });
    view = c.b(source, R.id.policy, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.viewClick(p0);
      }
    });
    view = c.b(source, R.id.layoutPrivacy, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.viewClick(p0);
      }
    });
  }
}
