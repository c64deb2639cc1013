/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int extra
 * "type" that start() puts in the Intent. A type of 0, the default, gives the policy, and any
 * other value gives the agreement. The matching load method asks the server for a page path and
 * loads the remote page on code 200. It falls back to a bundled asset page on any other code or on
 * error. A loading dialog opens before the request and closes from onError or onComplete. After
 * any page finishes loading, the WebViewClient calls two page script functions to fill in the
 * company and app names.
 */
package magic.lkopiq.dashi.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.azsmuzp.iohnida.huishe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import magic.lkopiq.dashi.base.BaseActivity;
import magic.lkopiq.dashi.entity.ChannelIdConfig;
import magic.lkopiq.dashi.entity.PolicyInfoModel;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Differs from loadUserAgreement only in the umengid query value and the fallback asset.
     * RxLife.toMain delivers the callbacks on the main thread, where the WebView calls must run.
     */
    private void loadPrivacyPolicy(){
        showTipDialog("加载中...");
        RxHttp request = RxHttp.get("api/getPolicyInfo");
        request.addQuery("umengid", "com.azsmuzp.iohnida.huishe");
        request.addQuery("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfo) {
                        System.out.println("onNext: " + policyInfo);
                        // On a 200 response, the page path from obj is appended to the server's
                        // page base; any other code shows the bundled privacy page. The dialog is
                        // not dismissed here, because onComplete follows a successful onNext and
                        // closes it.
                        if (policyInfo.getCode() == 200) {
                            webView.loadUrl("http://203.0.113.10/m/" + policyInfo.getObj().getPageUrl());
                        } else {
                            // 使用加载本地页面
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the dialog has to be
                        // dismissed here as well.
                        System.out.println("onError: " + e.getMessage());
                        // 使用加载本地页面
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        dismissAlertDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissAlertDialog();
                    }
                });
    }

    private void loadUserAgreement() {
        showTipDialog("加载中...");
        RxHttp request = RxHttp.get("api/getPolicyInfo");
        request.addQuery("umengid", "com.azsmuzp.iohnida.huishe.UserRule");
        request.addQuery("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfo) {
                        System.out.println("onNext: " + policyInfo);
                        if (policyInfo.getCode() == 200) {
                            webView.loadUrl("http://203.0.113.10/m/" + policyInfo.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        dismissAlertDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissAlertDialog();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, so starting without a type shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript is enabled because onPageFinished calls page functions through
        // evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置文本编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The names are spliced between single quotes into the script text, and the
                // results are ignored. This runs for the remote page and the asset fallback alike,
                // and has an effect only where the loaded page defines setCompany and textModify.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The type value follows initData: 0 opens the privacy policy, and any other value opens the
     * user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
