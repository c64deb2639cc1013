package magic.lkopiq.dashi.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Binds the two inputs and the top bar by id, then wires the submit button.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View view) {
    target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = c.c(view, R.id.etContent, "field 'etContent'", EditText.class);
    target.etphonenum = c.c(view, R.id.etphonenum, "field 'etphonenum'", EditText.class);
    // Only btnSubmit is wired to onViewClick, so its switch sees just that id.
    view = c.b(view, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
  }
}
