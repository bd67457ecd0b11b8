/*
 * Settings-style screen with an ad area, links to the feedback page and the two policy pages, and
 * a switch for personalized ads. The switch icon is set from AdSettings.isPersonalizedEnabled when
 * the views are created. Each tap flips the icon and the stored setting together and shows a toast
 * naming the new state.
 */
package chong.insect.assistant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chong.insect.assistant.R;
import chong.insect.assistant.activity.AdviceActivity;
import chong.insect.assistant.activity.PrivacyActivity;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.ad.AdSettings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 我的
 */

public class MineFragment extends AdFragment {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.tv_provider)
    TextView tvProvider;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // The icon reflects the stored flag as it is when the views are created; nothing else in
        // this class refreshes it except a tap on the switch.
        if (AdSettings.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        loadAd(flFeed);
    }


    @OnClick({R.id.qib_advice, R.id.qib_user, R.id.qib_private, R.id.qib_user_notice})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qib_advice:
                intent = new Intent(context, AdviceActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_private:
                // The private button passes 0 and the user button passes 1; PrivacyActivity
                // decides which page each number opens.
                PrivacyActivity.start(context, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(context, 1);
                break;
            case R.id.qib_user_notice:
                // Reads the current setting, then sets the icon and stores the opposite value, so
                // icon and setting agree after each tap; for example, enabled becomes the close
                // icon, a disabled setting and the "已关闭" toast.
                if (AdSettings.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedEnabled(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedEnabled(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
