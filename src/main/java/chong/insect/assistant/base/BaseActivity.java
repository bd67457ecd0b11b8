/*
 * Gives each screen a common start-up and a shared loading dialog. onCreate sets context and
 * activity, shows the layout from getLayoutId(), binds the ButterKnife views and only then calls
 * initViews(), so subclasses can use bound views there. The dialog is created lazily and reused by
 * later calls.
 */
package chong.insect.assistant.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Shows getLayoutId(), binds its views and then calls initViews().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // The layout must be shown before ButterKnife.bind, which looks the views up in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    /**
     * Shows a modal loading dialog with the message; callable from any thread.
     */
    public void showLoadingTip(String message) {
        runOnUiThread(() -> {
            // Built on first use only; later calls just replace the message.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.setMessage(message);
            // Showing a dialog on a finishing screen can fail because its window may already be
            // gone.
            if (!isFinishing()) {
                loadingDialog.show();
            }
        });
    }

    public void dismissLoadingDialog() {
        runOnUiThread(() -> {
            // Does nothing if no dialog was ever made or it is already hidden.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }
}
