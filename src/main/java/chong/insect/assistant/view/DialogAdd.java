/*
 * Shows a title-less dialog with the correct answer and two buttons. Each click dismisses the
 * dialog, then reports its button index to the choice listener and then to the action listener,
 * whichever are set. Both listeners receive the same value.
 */
package chong.insect.assistant.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import chong.insect.assistant.R;

/**
 * Shows the correct answer letter with two buttons: 0 = leave, 1 = stay.
 */
public class DialogAdd extends Dialog {
    private final String answer;
    private DialogChoiceListener choiceListener;
    private OnActionListener actionListener;

    public DialogAdd(Context context, String answer) {
        super(context);
        this.answer = answer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add);
        ((TextView) findViewById(R.id.tv_answer)).setText("正确答案：" + answer);
        findViewById(R.id.btn_leave).setOnClickListener(v -> choose(0));
        findViewById(R.id.btn_stay).setOnClickListener(v -> choose(1));
    }

    private void choose(int which) {
        // Dismissed first, so a listener that opens another dialog or closes the screen runs with
        // this one already gone.
        dismiss();
        // Both listeners are optional; an unset one is skipped.
        if (choiceListener != null) {
            choiceListener.onChoice(which);
        }
        if (actionListener != null) {
            actionListener.onAction(which);
        }
    }

    /**
     * A later call replaces the earlier listener; only one of each kind is kept.
     */
    public void setChoiceListener(DialogChoiceListener listener) {
        choiceListener = listener;
    }

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public interface DialogChoiceListener {
        void onChoice(int whichButton);
    }

    public interface OnActionListener {
        void onAction(int type);
    }
}
