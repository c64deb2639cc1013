/*
 * Binds the feedback fields and top bar by id and routes submit-button clicks to onViewClick.
 * Missing or wrongly typed views raise an error naming the field or method.
 */
package magic.lkopiq.dashi.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View view) {
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
    target.etphonenum = Utils.findRequiredViewAsType(view, R.id.etphonenum, "field 'etphonenum'", EditText.class);
    // The parameter is reused to hold the submit button, and the root view is no longer needed
    // after this point.
    view = Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'");
    // ButterKnife's debouncing listener ignores clicks that come too quickly after the previous
    // one, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Empty, so the click listener and fields stay attached.
   */
  @Override
  public void unbind() {
  }
}
