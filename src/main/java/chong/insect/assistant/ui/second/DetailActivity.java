/*
 * Shows one DataModel article. Its title goes into the top bar, and its HTML content is rewritten
 * on a worker thread and then loaded into the WebView on the UI thread. start3 passes the model as
 * a serializable extra that initViews reads back.
 */
package chong.insect.assistant.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailActivity extends AdActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Images lose their inline style and get full width with automatic height so they fit the
     * screen, and links lose href so tapping them goes nowhere. The loading tip is dismissed on
     * success and on failure.
     */
    private void loadContent(String content) {
        showLoadingTip("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements imgElements = doc.getElementsByTag("img");
                    for (Element imgElement : imgElements) {
                        imgElement.removeAttr("style");
                        imgElement.attr("width", "100%").attr("height", "auto");
                    }
                    Elements linkElements = doc.getElementsByTag("a");
                    for (Element link : linkElements) {
                        link.removeAttr("href");
                    }
                    String html = doc.toString();
                    // WebView calls must run on the UI thread, so the result is posted through
                    // topBar. With a null base URL the page loads as about:blank.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        }.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return 2131427358;
    }

    public static void start3(Context context, DataModel model) {
        Intent it = new Intent(context, DetailActivity.class);
        it.putExtra("model", model);
        context.startActivity(it);
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Expects the "model" extra written by start3; opening this page without it leaves model
        // null.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        loadContent(model.getContent());
    }

}
