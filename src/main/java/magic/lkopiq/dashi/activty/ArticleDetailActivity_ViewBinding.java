package magic.lkopiq.dashi.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.b.c;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.lkopiq.dashi.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Binds topBar, webView and bannerView by id; bannerView is bound as a plain ViewGroup.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View view) {
    target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = c.c(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }
}
