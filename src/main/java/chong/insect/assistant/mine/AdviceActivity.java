/*
 * Feedback screen where the user types a description, phone number and QQ number and picks advice
 * or question with two radio buttons. The binding class fills the view fields and routes the
 * submit button to onViewClick. initViews sets the title, the back arrow and the radio listener.
 * Submit only checks that something was typed, shows a toast and closes the screen.
 */
package chong.insect.assistant.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chong.insect.assistant.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AdviceActivity extends AdActivity {
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    EditText editDes;
    @BindView
    EditText editPhone;
    @BindView
    EditText editQq;
    @BindView
    RadioGroup rgAdvice;
    @BindView
    RadioButton rbAdviceCheck;
    @BindView
    RadioButton rbQuestionCheck;



    @OnClick
    public void onViewClick(View v) {
        // Submit passes if any one of the three boxes holds non-blank text. For example,
        // description "  ", phone "" and QQ "123" show the success toast and finish. Three blank
        // boxes show the nothing-entered toast and keep the screen open.
        switch (v.getId()) {
            // submit button
            case 2131230824:
                String des = editDes.getText().toString();
                String phone = editPhone.getText().toString();
                String qq = editQq.getText().toString();
                if (des.trim().isEmpty() && qq.trim().isEmpty() && phone.trim().isEmpty()) {
                    Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427356;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        // The back arrow closes the screen through onBackClick.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // The case ids are the ones the binding assigns to rbAdviceCheck and rbQuestionCheck. Each
        // case re-checks the button the group just reported, and any other id is ignored.
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case 2131231162:
                        rbAdviceCheck.setChecked(true);
                        break;
                    case 2131231163:
                        rbQuestionCheck.setChecked(true);
                        break;
                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }
}
