/*
 * Shows one article from a DataModel. The model arrives as a serializable intent extra, and its
 * title goes into the top bar. Its HTML body is rewritten on a background thread: images are
 * stretched to the full width and link targets are removed. The result is then loaded into the web
 * view on the UI thread, with a loading tip shown in the meantime.
 */
package chong.insect.assistant.activity;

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
    @BindView
    QMUITopBarLayout topBar;

    @BindView
    ProgressWebView webView;

    @BindView
    ViewGroup bannerView;

    /**
     * 从别的界面跳转到此界面并传入数据
     */
    public static void start2(Context context, DataModel item) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("model", item);
        context.startActivity(intent);
    }


    /**
     * Jsoup parsing runs off the main thread. The WebView call is posted through topBar so that it
     * runs on the UI thread, where views must be touched.
     */
    private void loadContent(final String content) {
        showLoadingTip("加载中...");
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements elements = doc.getElementsByTag("img");
                    for (Element element : elements) {
                        element.removeAttr("style");
                        // Removing the inline style first stops it from overriding the new size,
                        // so each image scales to the page width and keeps its aspect ratio.
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        // Links without href still show their text but do not navigate away from
                        // the page.
                        link.removeAttr("href");
                    }
                    final String html = doc.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // The null base URL means relative image or resource paths in the HTML
                            // are not resolved against any site.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        };
        thread.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initViews() {

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        // Assumes the activity was started through start2, since the title and content are read
        // straight from the extra.
        DataModel item = (DataModel) intent.getSerializableExtra("model");
        topBar.setTitle(item.getTitle());
        loadContent(item.getContent());
    }
}
