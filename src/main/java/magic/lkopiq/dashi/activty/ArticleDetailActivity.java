/*
 * Shows an article passed in as an HTML string. start2 puts the title and HTML into the intent. A
 * background thread uses jsoup to resize images, strip link targets and drop elements of the
 * reply-read class, then posts back to the main thread to close the loading dialog and load the
 * cleaned HTML into the web view.
 */
package magic.lkopiq.dashi.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import magic.lkopiq.dashi.ad.AdBaseActivity;
import magic.lkopiq.dashi.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView) ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    /**
     * The content extra must be HTML text, not a URL, because loadContent parses it as markup.
     */
    public static void start2(Context context, String title, String content) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        loadContent(content);
        showBannerAd(this.bannerView, this.findViewById(R.id.bannerView2));
    }

    private void loadContent(String content) {
        // The dialog stays up until the posted runnable below dismisses it.
        showTipDialog("加载中...");
        // Parsing runs off the main thread, so view work has to go through post.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(content);
                doc.getElementsByClass("single-content");
                Elements elements = doc.getElementsByTag("img");
                for (Element image : elements) {
                    // Inline styles are removed first so they cannot override the width set next.
                    // An image 800 pixels wide then fills the screen width and keeps its aspect
                    // ratio.
                    image.removeAttr("style");
                    image.attr("width", "100%").attr("height", "auto");
                }

                // 详情页不添加链接
                Elements links = doc.getElementsByTag("a");
                for (Element link : links) {
                    // Only href is removed, so the link text stays visible but cannot be followed.
                    link.removeAttr("href");
                }

                Elements nums = doc.getElementsByClass("reply-read");
                // 移除阅读数量
                if (nums != null) {
                    nums.remove();
                }
                // Serializes the changed document. This local name hides the content parameter.
                String content = doc.html();
                // Posting to the top bar runs the dialog dismissal and web view load on the main
                // thread.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissAlertDialog();
                        // With a null base URL, relative resource paths in the HTML are not
                        // resolved against any site.
                        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                });

            }
        }.start();
    }

}
