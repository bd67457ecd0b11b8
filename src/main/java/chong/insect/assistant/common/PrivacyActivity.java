/*
 * Shows either the privacy policy or the user agreement in a WebView. The choice comes from an int
 * extra that start() writes and initViews() reads. Each variant posts a form to the policy
 * endpoint with its own key and the channel id. On reply code 200 it loads the page path from the
 * reply; on any other code or on a request error it loads a bundled asset page instead. Every time
 * a page finishes loading, two page-side JavaScript functions are called with the company and app
 * name strings, and request results arrive on the main thread, bound to this activity's lifecycle.
 */
package chong.insect.assistant.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.base.BaseActivity;
import chong.insect.assistant.model.ChannelIdConfig;
import chong.insect.assistant.model.PolicyInfoModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {
    /**
     * Value of the "type" extra that selects the privacy policy; any other value selects the user
     * agreement.
     */
    private static final int TYPE_PRIVACY = 0; // 隐私政策

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    /**
     * Opens this screen. A type of 0 (TYPE_PRIVACY) shows the privacy policy, and any other int,
     * such as 1, shows the user agreement.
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
        // An intent without the extra falls back to TYPE_PRIVACY, so the privacy policy is the
        // default.
        int type = getIntent().getIntExtra("type", TYPE_PRIVACY);

        // 设置WebView
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // This client runs for every finished page, including the bundled fallback pages, so
        // remote and local pages both get the names. The loaded page has to define setCompany and
        // textModify, and the empty callbacks discard whatever those functions return.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                webView.evaluateJavascript("setCompany('" + getString(R.string.company_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

        // The title and the request both follow the same type value, so the two always match.
        if (type == TYPE_PRIVACY) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    /**
     * Shows a loading tip before the request. onNext, onError and onComplete each dismiss it, so
     * on success dismissal runs twice: once in onNext, then again in onComplete.
     */
    private void loadPrivacyPolicy() {
        showLoadingTip("加载中...");
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "chong.insect.assistant")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        dismissLoadingDialog();
                        if (policyInfoModel.getCode() == 200) {
                            // A reply code of 200 means obj carries a page path, which is appended
                            // to the fixed remote prefix.
                            webView.loadUrl("http://advert.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            // Any non-200 code uses the bundled privacy page, the same page used
                            // on a request error.
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Works the same way as loadPrivacyPolicy and differs only in the umengid value sent and the
     * bundled fallback page.
     */
    private void loadUserAgreement() {
        showLoadingTip("加载中...");
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "chong.insect.assistant.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        dismissLoadingDialog();
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://advert.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * The top bar's back button closes the screen without any other cleanup.
     */
    private void onBackClicked(View view) {
        finish();
    }
}
