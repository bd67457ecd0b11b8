/*
 * Entry screen that decides whether to show the privacy dialog before moving on to
 * LauncherActivity. If the dialog is shown, agreeing opens the launcher and refusing only closes
 * this screen. If it is not shown, the launcher opens at once. In every path this screen finishes
 * itself.
 */
package chong.insect.assistant.activity;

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
        boolean shown = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onRefuse() {
                finish();
            }

            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }
        });
        // A false result means no dialog was shown, so the listener will not be called and the
        // launcher must be opened here.
        if (!shown) {
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }
}
