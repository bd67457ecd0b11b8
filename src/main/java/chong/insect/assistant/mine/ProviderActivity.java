/*
 * Filing lookup screen. start2 passes a keyword in the "provider" extra; initViews puts it in the
 * search box and queries at once, and the search button requeries with the trimmed box text.
 * queryRecord posts the keyword through RxHttp and parses the reply into ProviderModel. On the
 * main thread it shows the first record's fields in blue, or a not-filed message in red. Network
 * errors retry the query, and retryCount is shared by every query this screen makes.
 */
package chong.insect.assistant.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.model.ProviderModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderActivity extends AdActivity {
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    TextView result;
    @BindView
    EditText search;
    @BindView
    QMUIAlphaImageButton qibSearch;

    private String keyword = "";
    /**
     * Counts attempts after errors. Starting at 1, the first two errors retry (1 to 2, then 2 to
     * 3) and the third only shows a toast, so one query gets at most three tries. It is never
     * reset, so later searches get only the retries that remain.
     */
    private int retryCount = 1;

    public static void start2(Context context, String keyword) {
        Intent it = new Intent(context, ProviderActivity.class);
        it.putExtra("provider", keyword);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return 2131427365;
    }

    @Override
    protected void initViews() {
        // The keyword set here is the value queryRecord sends right below.
        keyword = getIntent().getStringExtra("provider");
        search.setText(keyword);
        topBar.setTitle("备案查询");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        qibSearch.setOnClickListener(v -> onSearchClick(v));
        queryRecord();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        // Trimmed so outer spaces never reach the query; queryRecord reads this field, not the
        // box.
        keyword = search.getText().toString().trim();
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            queryRecord();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoadingDialog();
                            showTip(topBar, "查询失败，请重试！");
                        }
                    }
                }).start();
    }

    private void queryRecord() {
        showLoadingTip("正在查询");

        // Uri.encode percent-encodes the keyword so spaces and Chinese characters fit in the query
        // string. RxLife.toMain delivers the callbacks on the main thread and ties the
        // subscription to this activity.
        RxHttp.postForm("https://api.leafone.cn/api/icp?type=6&&name="+ Uri.encode(keyword))
                .asClass(ProviderModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<ProviderModel>() {
            @Override
            public void onNext(ProviderModel response) {
                dismissLoadingDialog();
                // Only code 200 with a non-null data map reaches the parse. The return after a
                // successful display skips the failure text below.
                if (response.getCode()==200){
                    Map<String, String> map = response.getData();
                    JSONObject json = null;
                    if (map != null) {
                        try {
                            // Stripping every bracket leaves the records' objects; the first one is
                            // read and shown.
                            json = new JSONObject(map.get("list").replace("[","").replace("]",""));
                            // Each getString throws JSONException when its key is missing, and
                            // that happens before setText runs. A record lacking any field
                            // therefore falls through to the failure display instead of showing
                            // partial text.
                            result.setText(
                                            "App名称: " + json.getString("serviceName")
                                            + "\n\n"
                                            + "网站备案/许可证号:" + json.getString("serviceLicence")
                                            + "\n\n"
                                            + "主办单位名称:" + json.getString("unitName")
                                            + "\n\n"
                                            + "审核日期:" + json.getString("updateRecordTime")
                                            + "\n\n"
                                            + "主办单位性质:" + json.getString("natureName")
                            );
                            result.setTextColor(Color.parseColor("#2E00E5"));
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // non-200 code, missing data or no readable record
                showToast("查询失败，请稍候再试");
                result.setText("App未备案/备案号填写错误");
                result.setTextColor(Color.parseColor("#FF0606"));
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                // Each retry closes the current loading tip, and queryRecord opens a new one.
                if (retryCount > 2) {
                    showToast("查询失败，请稍候再试");
                } else {
                    retryCount++;
                    queryRecord();
                }
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }
}
