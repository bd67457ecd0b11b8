/*
 * Entry screen that routes to SplashActivity, asking for privacy consent first when
 * PrivacyDialog.showIfFirstLaunch reports that it showed the prompt.
 */
package chong.insect.assistant.common;

import android.content.Intent;

import chong.insect.assistant.R;
import chong.insect.assistant.base.BaseActivity;
import chong.insect.assistant.mine.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        boolean showPrivacy = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onRefuse() {
                finish();
            }

            @Override
            public void onAgree() {
                startActivity(new Intent(context, SplashActivity.class));
                finish();
            }
        });

        // A false result means no prompt was shown, so the splash opens at once. When the prompt
        // is shown, the listener decides instead: agreeing opens the splash, and refusing only
        // closes this screen.
        if (!showPrivacy) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
