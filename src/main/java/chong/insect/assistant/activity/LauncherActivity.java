/*
 * Startup screen that fetches remote ad settings, writes them into shared flags in AdConfig and
 * AdActivity, and then either shows a splash ad or goes straight to MainActivity. initViews picks
 * fetchChannelConfig or fetchAdConfig. Each one retries network errors through the shared
 * retryCount and ends in showMain once a response arrives. showMain waits 500 ms and calls
 * initAdSdk, which sets up the ad SDK only while ads are not closed. initAdSdk loads the splash
 * through loadSplashAd2 unless skipSplash is set. SDK failure, a skipped splash, a load or render
 * failure and a splash close all reach goToMain, which opens MainActivity and finishes this
 * screen.
 */
package chong.insect.assistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.ad.AdConfig;
import chong.insect.assistant.ad.AdSettings;
import chong.insect.assistant.ad.ScreenUtils;
import chong.insect.assistant.base.BaseActivity;
import chong.insect.assistant.entity.AdConfigModel;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by both config requests. It starts at 1 and a retry happens while it is at most 2, so
     * there are three attempts in all: failures at counts 1 and 2 retry, and the failure at count
     * 3 goes to showMain.
     */
    private int retryCount = 1;
    /**
     * Removes the splash container's children so the ad view is detached before this activity
     * finishes. The container is checked for null first.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Requests the settings stored under AdConfig.getAdKey(). RxLife.toMain delivers results on
     * the main thread and ties the request to this activity's lifecycle.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getAdKey());
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Once all retries are used, startup goes on with the flags as they are.
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }

                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        Log.i("广告TAG", "http--" + adConfigModel.toString());
                        // Only a 200 code with a non-null obj map reads the detailed settings.
                        // Otherwise adClosed is assigned straight from closeAd, which can also set
                        // it back to false.
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // Closes ads when status is "0" and the entry named by the channel
                                // string resource equals "2.0", ignoring case. This step only ever
                                // sets adClosed to true.
                                if ("0".equals(obj.get("status")) && "2.0".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adClosed = true;
                                }
                                // closeAd equal to 1 also closes ads, whatever the obj entries
                                // say.
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                // The mode starts from the vacation field and is replaced only
                                // when adMode is exactly "1" to "5". For example, vacation 2 with
                                // adMode "7" or no adMode keeps mode 2.
                                AdConfig.adMode = adConfigModel.getVacation();
                                String adModeStr = obj.get("adMode");
                                if ("1".equals(adModeStr)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adModeStr)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adModeStr)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adModeStr)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adModeStr)) {
                                    AdConfig.adMode = 5;
                                }
                                String adDelay = obj.get("adDelay");
                                // A null or empty adDelay leaves the current adDelayMillis
                                // unchanged.
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // adDelay is given in minutes: "3" becomes 3 * 60 * 1000 =
                                        // 180000 ms. A non-numeric value is printed and leaves
                                        // adDelayMillis unchanged.
                                        AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The splash ad is loaded when ads are open and either a non-empty
                                // "zol" entry exists or mode 3 is set.
                                if ((!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) && AdConfig.isAdEnabled()) {
                                    AdConfig.skipSplash = false;
                                } else {
                                    // A skipped splash makes initAdSdk go straight to MainActivity
                                    // once the SDK has started successfully.
                                    AdConfig.skipSplash = true;
                                }
                            } else {
                                AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                        }
                        // Runs after every response, including non-200 codes, so startup always
                        // goes on from here.
                        showMain();
                    }
                });
    }

    /**
     * Starts Umeng analytics with the channel string and sets page collection to automatic.
     * initAdSdk calls this only when ads are not closed.
     */
    private void initAnalytics() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * With ads closed, both analytics and SDK setup are skipped. SDK callbacks may arrive off the
     * UI thread, so navigation from them is posted with runOnUiThread.
     */
    private void initAdSdk() {
        if (!AdConfig.adClosed) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            AdSettings.initSdk(new TTAdSdk.Callback() {
                @Override
                public void fail(int i, String s) {
                    Log.i("广告TAG", "初始化失败");
                    // A failed setup marks ads as closed, so later ad code sees them as off.
                    AdConfig.adClosed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (!AdConfig.skipSplash) {
                        // Starts the splash request straight from the success callback; that flow
                        // reaches goToMain through the load and render callbacks.
                        loadSplashAd2();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }
                }
            });
        } else {
            goToMain();
        }
    }

    /**
     * Builds a splash request that uses the screen width and height from ScreenUtils for images
     * and the express sizes from ScreenUtils for express ads. The 5000 passed to loadSplashAd is
     * the SDK's load timeout in milliseconds.
     */
    private void loadSplashAd2() {
        if (!AdSettings.isSdkReady()) {
            return;
        }
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(d);
        int adWdith, adHeight;
        float expressViewWidth, expressViewHeight;
        adWdith = ScreenUtils.getScreenWidth(this);
        adHeight = ScreenUtils.getScreenHeight(this);
        expressViewWidth = ScreenUtils.getExpressWidthDp(this);
        expressViewHeight = ScreenUtils.getExpressHeightDp(this, adHeight);
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(adWdith, adHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //请求开屏广告
        AdSettings.getTtAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Loading alone shows nothing. The ad is shown only once rendering succeeds in
            // onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // A load failure is logged with its code and message, and startup goes on without
                // the splash.
                Log.d("广告TAG", "开屏广告加载失败--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //展示开屏广告
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);
                //设置开屏广告交互监听
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "开屏广告展示成功--");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // Every close type leads to MainActivity.
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                // A render failure goes on to MainActivity just as a load failure does.
                goToMain();
            }
        }, 5000);
    }

    /**
     * Follows the same flow as fetchAdConfig but asks for the settings stored under the package
     * name. It also stores the app name and per-store IDs, and it has no status or channel check,
     * so only closeAd can close ads here. It shares retryCount with fetchAdConfig.
     */
    private void fetchChannelConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "chong.insect.assistant");
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable th) {
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            fetchChannelConfig();
                        }
                    }

                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // Each entry is stored as given; a missing key passes null to its
                                // setter.
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuaweiId(obj.get("huawei"));
                                AdConfig.setVivoId(obj.get("vivo"));
                                AdConfig.setXiaomiId(obj.get("xiaomi"));
                                AdConfig.setOppoId(obj.get("oppo"));
                                AdConfig.setThreeId(obj.get("three"));
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                // Same mode rule as in fetchAdConfig: the vacation value stays
                                // unless adMode is "1" to "5".
                                AdConfig.adMode = adConfigModel.getVacation();
                                String adModeStr = obj.get("adMode");
                                if ("1".equals(adModeStr)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adModeStr)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adModeStr)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adModeStr)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adModeStr)) {
                                    AdConfig.adMode = 5;
                                }
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // Minutes are turned into milliseconds here too, for
                                        // example "1" gives 60000 ms.
                                        AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Same splash rule as in fetchAdConfig: open ads plus a non-empty
                                // "zol" entry or mode 3.
                                if ((!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) && AdConfig.isAdEnabled()) {
                                    AdConfig.skipSplash = false;
                                } else {
                                    AdConfig.skipSplash = true;
                                }
                            } else {
                                AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }
                });
    }

    /**
     * An empty code id forces ads closed, so initAdSdk then goes straight to MainActivity. The 500
     * ms delay runs on a Handler bound to the calling thread's looper; both callers run on the
     * main thread through RxLife.toMain.
     */
    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdConfig.adClosed);
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.adClosed = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Activity was brought to front and not created,
            // Thus finishing this will get us to the last viewed activity
            finish();
            return;
        }
        // Reset the shared ad timers so the first ad logic in AdActivity starts fresh on each
        // cold launch.
        AdActivity.adStartTimeMillis = 0L;
        AdActivity.lastAdTimeMillis = 0L;
        AdActivity.adEnabledOnLaunch = true;
        // Key "1" or an empty code id uses the package-keyed settings, which also supply the store
        // IDs. Any other key fetches the ad-key settings.
        if ("1".equals(AdConfig.getAdKey()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            fetchChannelConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            fetchAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // No transition animation for this activity
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Remove title and make fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before any content view is set, so these calls come before
        // super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }
}
