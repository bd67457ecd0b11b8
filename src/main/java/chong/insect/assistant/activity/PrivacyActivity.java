/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that start puts on the intent. initViews sets up the WebView and title, then calls one of two
 * loaders. Each loader posts a form request to api/getPolicyInfo with a document key and the
 * channel id. On a 200 code it loads a remote page built from the returned path; on any other code
 * or an error it loads a bundled asset instead. After every page finishes loading, two JavaScript
 * functions in the page are called to insert the company and app names.
 */
package chong.insect.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.base.BaseActivity;
import chong.insect.assistant.entity.ChannelIdConfig;
import chong.insect.assistant.entity.PolicyInfoModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    /**
     * The "umengid" value is the key that selects which document's path the server returns.
     * RxLife.toMain delivers the callbacks on the main thread and ties the request to this
     * activity's lifecycle, so the callbacks can touch webView directly.
     */
    private void loadPrivacyPolicy() {
        showLoadingTip("加载中...");
        String url = "api/getPolicyInfo";
        RxHttpFormParam post = RxHttp.postForm(url);
        post.add("umengid", "chong.insect.assistant");
        post.add("channelId", ChannelIdConfig.getValue());
        post.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: "+model);
                        // The tip is dismissed here, in onComplete and in onError, so whichever
                        // callbacks arrive, the tip is closed.
                        dismissLoadingDialog();
                        // getObj() is read only on a 200 code; every other code goes to the
                        // bundled copy.
                        if (model.getCode() == 200) {
                            webView.loadUrl("https://policy-host.example/m/"
                                    + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        System.out.println("onError: "+e.getMessage());
                        // A network or parse failure still shows the bundled copy, not an empty
                        // view.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    /**
     * Same flow as loadPrivacyPolicy; only the document key and the fallback asset differ.
     */
    private void loadUserAgreement() {
        showLoadingTip("加载中...");
        String url = "api/getPolicyInfo";
        RxHttpFormParam post = RxHttp.postForm(url);
        post.add("umengid", "chong.insect.assistant.UserRule");
        post.add("channelId", ChannelIdConfig.getValue());
        post.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: "+model);
                        dismissLoadingDialog();
                        if (model.getCode() == 200) {
                            webView.loadUrl("https://policy-host.example/m/"
                                    + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        System.out.println("onError: "+e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A type of 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be on for the evaluateJavascript calls made in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every load, remote or bundled, and fills in the names through
                // functions the page defines; the returned values are ignored.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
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
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }
}
