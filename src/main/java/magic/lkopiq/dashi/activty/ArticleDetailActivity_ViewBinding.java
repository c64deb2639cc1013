/*
 * Binds the top bar, web view and banner container of ArticleDetailActivity by id. A missing or
 * wrongly typed view raises an error naming the field.
 */
package magic.lkopiq.dashi.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.lkopiq.dashi.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View view) {
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    // Typed as a plain ViewGroup, so any container layout can hold the banner.
    target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  /**
   * Nothing is released, so the bound fields stay set.
   */
  @Override
  public void unbind() {
  }
}
