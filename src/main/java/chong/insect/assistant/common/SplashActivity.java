/*
 * Launch screen that fetches the ad configuration and writes it into static AdConfig and
 * AdActivity fields. After a 500 ms delay it either initialises the analytics and ad SDKs and
 * shows a splash ad, or goes straight to MainActivity. initViews picks one of two config requests.
 * fetchAdConfig, which uses a fixed key and also stores per-market ids, runs when the ad key is
 * "1" or no code id is set; otherwise initAdConfig runs with the ad key. Both requests retry on
 * error using the one shared retryCount, both end in showMainAfterDelay, and every route to the
 * main screen goes through goToMainActivity.
 */
package chong.insect.assistant.common;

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

import androidx.annotation.Nullable;

import butterknife.BindView;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.ad.AdConfig;
import chong.insect.assistant.ad.AdSettings;
import chong.insect.assistant.ad.ScreenUtils;
import chong.insect.assistant.base.BaseActivity;
import chong.insect.assistant.model.AdConfigModel;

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

import java.util.Map;

/**
 * 拉取广告配置并展示开屏广告。
 */
public class SplashActivity extends BaseActivity {
    /**
     * Starts at 1 and is shared by both config requests. An error while the count is 1 or 2
     * increments it and retries; at 3 the error moves on. This gives at most three attempts: 1
     * becomes 2, 2 becomes 3, then 3 > 2 continues.
     */
    private int retryCount = 1;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android rejects requestWindowFeature once content has been added, so the no-title and
        // fullscreen settings are applied before super.onCreate.
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化
     */
    @Override
    protected void initViews() {
        // 如果最近打开应用列表点击图标(非最小化应用), 从后台返回时会新起一个页面
        // 如果有这种情况, 过滤掉重复页面
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // An instance relaunched with FLAG_ACTIVITY_BROUGHT_TO_FRONT closes itself at once.
            // The return stops it from resetting ad state or starting a request.
            finish();
            return;
        }

        // 重置广告相关状态
        AdActivity.lastAdTimeMillis = 0;
        // These static AdActivity fields outlive this screen, so a new launch resets the ad
        // timestamps and launch flag before any config is read.
        AdActivity.adStartTimeMillis = 0;
        AdActivity.adEnabledOnLaunch = true;

        // 关闭广告或广告码为空的再单独判断App信息
        if ("1".equals(AdConfig.getAdKey())
                || TextUtils.isEmpty(AdConfig.getCodeId())) {
            // 默认App信息
            fetchAdConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            initAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation. Since goToMainActivity ends with finish, the
        // switch to the main screen happens without a transition.
        overridePendingTransition(0, 0);
    }

    // 初始化广告配置
    private void initAdConfig() {
        // The event is sent on each attempt, so the retries in onError log it again.
        MobclickAgent.onEvent(this, "hou_tai", "Appid" + AdConfig.getAdKey());
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdKey())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel configModel) {
                        Log.i("广告TAG", "http--" + configModel.toString());
                        // 提前设置广告开关
                        if (configModel.getCode() == 200) {
                            Map<String, String> stringStringMap = configModel.getObj();

                            if (stringStringMap != null) {
                                // Ads close only when status is "0" and the entry under this
                                // build's channel name equals "1.1", ignoring case. Any other
                                // values leave adClosed as it was.
                                if ("0".equals(stringStringMap.get("status"))) {
                                    if ("1.1".equalsIgnoreCase(stringStringMap.get(getString(R.string.channel_name)))) {
                                        AdConfig.adClosed = true;
                                    }
                                }

                                // 如果配置服务返回应该关闭广告，则覆盖采用配置服务的建议
                                if (configModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }

                                // adMode first takes the reply's vacation value, and a map adMode
                                // of "1" to "5" replaces it. For example, vacation 2 with a map
                                // adMode of "4" gives 4, while a missing map value or "7" keeps 2.
                                AdConfig.adMode = configModel.getVacation();
                                // 配置中的广告模式优先
                                String adModeStr = stringStringMap.get("adMode");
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

                                // 获取广告延迟配置
                                String adDelayStr = stringStringMap.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        int delayMinutes = Integer.parseInt(adDelayStr);
                                        // Minutes become milliseconds: for example "3" gives 3 *
                                        // 60 * 1000 = 180000. A non-numeric value is printed and
                                        // leaves adDelayMillis unchanged.
                                        AdActivity.adDelayMillis = delayMinutes * 60 * 1000; // 转换为毫秒

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // 判断是否加载开屏广告
                                if ((TextUtils.isEmpty(stringStringMap.get("zol")) &&
                                        AdConfig.adMode != 3) ||
                                        !AdConfig.isAdEnabled()) {
                                    // The splash is skipped when zol is empty and adMode is not 3,
                                    // or when isAdEnabled() is false. For example, an empty zol
                                    // with adMode 3 and ads enabled still loads the splash.
                                    AdConfig.skipSplash = true;
                                } else {
                                    AdConfig.skipSplash = false;
                                }
                            } else {
                                // With no map in the reply, adClosed follows closeAd alone: 1
                                // closes ads and anything else opens them. skipSplash keeps
                                // whatever value it held before.
                                if (configModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                } else {
                                    AdConfig.adClosed = false;
                                }
                            }
                        } else {
                            // 如果code不是200，但服务明确表示要关闭广告，还是应该关闭
                            if (configModel.getCloseAd() == 1) {
                                // Even on a non-200 code, closeAd alone decides adClosed, so a
                                // reply with code 500 and closeAd 0 reopens ads.
                                AdConfig.adClosed = true;
                            } else {
                                AdConfig.adClosed = false;
                            }
                        }

                        // 延迟500毫秒
                        showMainAfterDelay();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares the retry budget described on retryCount; after the last failure
                        // the flow still continues to the SDK step through showMainAfterDelay.
                        if (retryCount > 2) {
                            // 如果网络加载广告失败,直接进入主页面
                            // 延迟500毫秒
                            showMainAfterDelay();
                        } else {
                            retryCount++;
                            // 如果网络加载广告失败,重新获取广告
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Called only from initAdSdkAndShowSplash and only when ads are not closed, so the analytics
     * SDK is not initialised on the ad-free path.
     */
    private void initUmeng() {
        // 初始化友盟 SDK
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel_name), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 设置页面采集模式为自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 使用友盟 SDK 发送自定义事件
        MobclickAgent.onEvent(this, "start_app");
    }

    /**
     * Runs 500 ms after the config step. A closed state goes straight to the main screen.
     * Otherwise the analytics SDK is initialised, then the ad SDK, and the ad SDK's callbacks
     * decide between loading the splash and moving on.
     */
    private void initAdSdkAndShowSplash() {
        if (!AdConfig.adClosed) {
            // 初始化Adsdk, 再加载广告视图
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            AdSettings.initSdk(new TTAdSdk.Callback() {
                @Override
                public void fail(int i, String s) {
                    Log.i("广告TAG", "初始化失败");
                    // Marking ads closed here lets later code that reads AdConfig treat this
                    // session as ad-free. Navigation is posted with runOnUiThread because it
                    // starts an activity and changes views.
                    AdConfig.adClosed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // With skipSplash false the splash is loaded straight from this callback. The
                    // skip path instead posts its navigation to the UI thread.
                    if (!AdConfig.skipSplash) {
                        loadSplashAd2();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                }
            });
        } else {
            // 直接进入主页面
            goToMainActivity();
        }
    }

    /**
     * Reached from many callbacks: SDK failure, skipped splash, load or render failure, and ad
     * close. Clearing the container detaches any ad view before finish closes this screen.
     */
    private void goToMainActivity() {
        Log.d("广告TAG", "goToMainActivity-:");
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        finish();
    }

    // 延迟500毫秒
    private void showMainAfterDelay() {
        // Shared end point of both config requests. The Handler below is created on the thread
        // running this method, which is the main thread because RxLife.toMain delivers results
        // there, and it runs initAdSdkAndShowSplash 500 ms later.
        Log.i("广告TAG", "showMain--" + AdConfig.adClosed);
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            // An empty code id forces ads closed whatever the reply said, so the SDK step goes
            // straight to the main screen.
            AdConfig.adClosed = true;
        }

        // 初始化
        new Handler().postDelayed(this::initAdSdkAndShowSplash, 500);
    }

    private void loadSplashAd2() {
        // When the SDK is not ready, this returns without loading anything and without moving to
        // the main screen.
        if (!AdSettings.isSdkReady()) {
            return;
        }

        Log.i("广告TAG", "开始加载广告" + AdConfig.getCodeId());

        // 平台获取屏幕宽高，全面屏手机加载广告时请使用此方式
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        // The dp sizes describe the template render area, and the pixel width and height from the
        // line above are passed as the accepted image size.
        float widthDp = ScreenUtils.getExpressWidthDp(this);
        float heightDp = ScreenUtils.getExpressHeightDp(this, height);
        Log.d("广告TAG", "loadSplashAd--" + widthDp + "--" + heightDp + "--" + width + "--" + height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                //模块渲染时为开屏模板所需要尺寸,单位dp
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        MobclickAgent.onEvent(this, "start_load_splash", "广告位:" + AdConfig.getCodeId() + "_模块渲染尺寸：" + widthDp + "*" + heightDp + "-Image尺寸" + width + "*" + height);
        // The final 5000 is the load timeout in milliseconds given to the SDK's splash loader.
        AdSettings.getTtAdManager().createAdNative(this).loadSplashAd(adSlot,
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                        // A successful load is only logged. The ad is shown later, once
                        // onSplashRenderSuccess fires.
                        MobclickAgent.onEvent(SplashActivity.this, "splash_load_success", "交互类型：" + csjSplashAd.getInteractionType());
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        MobclickAgent.onEvent(SplashActivity.this, "splash_load_fail", AdConfig.getCodeId() + "-" + csjAdError.getMsg());
                        Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                        goToMainActivity();
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        // A null ad returns without showing a view or navigating.
                        if (csjSplashAd == null) {
                            return;
                        }

                        // The container is made visible first so the ad view attached to it can be
                        // seen.
                        mSplashContainer.setVisibility(View.VISIBLE);
                        //设置开屏广告view展示方式
                        csjSplashAd.showSplashView(mSplashContainer);

                        // 设置SplashView的交互监听器
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                MobclickAgent.onEvent(SplashActivity.this, "render_success");
                                Log.d("广告TAG", "onAdShow");
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                MobclickAgent.onEvent(SplashActivity.this, "render_click");
                                Log.d("广告TAG", "onAdClicked");
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                                MobclickAgent.onEvent(SplashActivity.this, "render_close", "关闭类型:" + closeType);
                                // Closing the ad, by any closeType, is what moves on to the main
                                // screen after a shown splash.
                                goToMainActivity();
                            }
                        });
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        MobclickAgent.onEvent(SplashActivity.this, "render_fail", csjAdError.getCode() + ":" + csjAdError.getMsg());
                        Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                        // A render failure logs its code and message, then continues to the main
                        // screen just as a load failure does.
                        goToMainActivity();
                    }

                }, 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call below so the analytics SDK can track time
        // spent on this page.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    // 默认app信息, (当广告码为空, 广告码关闭的方法调用)
    private void fetchAdConfig() {
        // Runs when ads are off by key or no code id is set. It sends a fixed key and also stores
        // the app name and the per-market ids. Unlike initAdConfig, it has no status/channel
        // check; the closeAd, adMode, adDelay and skipSplash handling is the same.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "chong.insect.assistant")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel configModel) {
                        if (configModel.getCode() == 200) {
                            Map<String, String> stringStringMap = configModel.getObj();

                            if (stringStringMap != null) {
                                // 获取各市场广告ID并保存
                                AdConfig.setAppName(stringStringMap.get("appName"));

                                // A key missing from the map is passed on as null to the matching
                                // setter.
                                AdConfig.setHuaweiId(stringStringMap.get("huawei"));
                                AdConfig.setVivoId(stringStringMap.get("vivo"));
                                AdConfig.setXiaomiId(stringStringMap.get("xiaomi"));
                                AdConfig.setOppoId(stringStringMap.get("oppo"));
                                AdConfig.setThreeId(stringStringMap.get("three"));

                                // 如果配置服务返回应该关闭广告，则覆盖采用配置服务的建议
                                if (configModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }

                                AdConfig.adMode = configModel.getVacation();
                                // 配置中的广告模式优先
                                String adModeStr = stringStringMap.get("adMode");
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

                                // 获取广告延迟配置
                                String adDelayStr = stringStringMap.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        int delayMinutes = Integer.parseInt(adDelayStr);
                                        AdActivity.adDelayMillis = delayMinutes * 60 * 1000; // 转换为毫秒
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // 判断是否加载开屏广告
                                if ((TextUtils.isEmpty(stringStringMap.get("zol")) &&
                                        AdConfig.adMode != 3) ||
                                        !AdConfig.isAdEnabled()) {
                                    AdConfig.skipSplash = true;
                                } else {
                                    AdConfig.skipSplash = false;
                                }
                            } else {
                                if (configModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                } else {
                                    AdConfig.adClosed = false;
                                }
                            }
                        } else {
                            // 如果code不是200，但服务明确表示要关闭广告，还是应该关闭
                            if (configModel.getCloseAd() == 1) {
                                AdConfig.adClosed = true;
                            } else {
                                AdConfig.adClosed = false;
                            }
                        }

                        // 延迟500毫秒
                        showMainAfterDelay();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same retryCount as initAdConfig, so this path also gets at most
                        // three attempts.
                        if (retryCount > 2) {
                            // 如果网络加载广告失败,直接进入主页面
                            // 延迟500毫秒
                            showMainAfterDelay();
                        } else {
                            retryCount++;
                            // 如果网络加载广告失败,重新获取广告
                            fetchAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
