package chong.insect.assistant;

import android.app.Application;
import android.content.Context;

import chong.insect.assistant.model.ApiConfig;
import chong.insect.assistant.model.CountModel;
import chong.insect.assistant.util.HttpConfig;

import rxhttp.wrapper.param.RxHttp;

import org.litepal.LitePal;

/**
 * Application: sets up networking and LitePal, and seeds the quiz's count row.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so App.getContext(), which AdConfig and AdSettings read, is non-null from here
        // on.
        context = this;
        HttpConfig.initNetwork(this);
        // Requests name paths relative to this base.
        RxHttp.setDomain(ApiConfig.baseUrl);
        // Must come before the LitePal query below.
        LitePal.initialize(this);
        // The quiz reads this row without a null check; the values are those its reset writes.
        if (LitePal.findFirst(CountModel.class) == null) {
            CountModel count = new CountModel();
            count.setChangeCount(3);
            count.setTipTime(0);
            count.save();
        }
    }
}
