/*
 * The "mine" tab shows a title, an ad feed, a filing-number label and a
 * personalized-recommendation toggle. Taps go to feedback, the two policy pages, the filing lookup
 * or the toggle. The binding attaches every click target to viewClick, which switches on the view
 * id. initViews sets the first state from AdSettings and icpNumber, and the toggle changes the
 * icon and the AdSettings flag together so they stay in step.
 */
package chong.insect.assistant.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.ad.AdSettings;
import chong.insect.assistant.common.PrivacyActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineFragment extends AdFragment {

    @BindView
    QMUITopBarLayout topBar;
    @BindView
    TextView tvProvider;
    @BindView
    ImageView qib_user_notice;
    @BindView
    FrameLayout flFeed;

    /**
     * This filing number is fixed in code. When it is empty, the label is hidden, and a tap on it
     * shows a toast instead of opening the lookup.
     */
    private String icpNumber = "粤ICP备2000000000号-1A";

    @Override
    protected int getLayoutId() {
        return 2131427398;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.WHITE);
        // icon reflects whether personalized recommendation is on
        if (AdSettings.isPersonalizedEnabled()){
            qib_user_notice.setImageResource(2131492921);
        } else {
            qib_user_notice.setImageResource(2131492920);
        }
        if(TextUtils.isEmpty(icpNumber)){
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpNumber);
        }
        loadAd(flFeed);
    }

    @OnClick
    public void viewClick(View v){
        // These ids match what the binding wires. 2131231125 opens feedback, 2131231127 and
        // 2131231130 open PrivacyActivity in modes 0 and 1, 2131231333 is tvProvider, and
        // 2131231131 is qib_user_notice.
        switch (v.getId()){
            case 2131231125:
                startActivity(new Intent(getActivity(), AdviceActivity.class));
                break;
            case 2131231127:
                PrivacyActivity.start(getContext(), 0);
                break;
            case 2131231130:
                PrivacyActivity.start(getContext(), 1);
                break;
            // filing number text opens the filing lookup
            case 2131231333:
                if (TextUtils.isEmpty(icpNumber)){
                    showToast("备案号为空");
                } else {
                    // ProviderActivity receives the number as its search keyword and queries it as
                    // soon as it opens.
                    ProviderActivity.start2(context, icpNumber);
                }
                break;
            // The branch flips the stored preference and shows the same image initViews would pick
            // for the new state. For example, enabled becomes disabled and switches to 2131492920.
            case 2131231131:
                if (AdSettings.isPersonalizedEnabled()){
                    qib_user_notice.setImageResource(2131492920);
                    AdSettings.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(2131492921);
                    AdSettings.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
