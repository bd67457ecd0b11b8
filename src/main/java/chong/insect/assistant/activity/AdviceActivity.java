/*
 * Shows a feedback form with a description field and a contact field under a white-titled top bar
 * whose back button closes the screen. Submitting reads both fields and then either shows a toast
 * and stays open, or shows a confirmation toast and closes.
 */
package chong.insect.assistant.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AdviceActivity extends AdActivity {


    @BindView
    QMUITopBarLayout topBar;

    @BindView
    EditText editDes;   // 反馈建议编辑框

    @BindView
    EditText editPhone; // 联系方式编辑框

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("意见反馈").setTextColor(Color.WHITE);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Has no ids of its own; AdviceActivity_ViewBinding routes only the submit button here, so the
     * switch has just one case.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String des = editDes.getText().toString();
                String phone = editPhone.getText().toString();
                // Fields count as blank after trimming, so whitespace-only input is treated as
                // missing; one non-blank field is enough to submit.
                if (des.trim().isEmpty() && phone.trim().isEmpty()) {
                    Toast.makeText(activity, "未输入反馈建议及联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "反馈已提交", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
