/*
 * Drives AdviceActivity through Robolectric. One test submits the form first blank and then with
 * one field filled, checking the toast and whether the activity finishes; the other taps the two
 * kind buttons and checks which one the RadioGroup reports as checked.
 */
package chong.insect.assistant.mine;

import static chong.insect.assistant.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import chong.insect.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback form. */
@RunWith(RobolectricTestRunner.class)
public class AdviceActivityTest {

    /** A form of blanks is refused and stays open with its input; one filled field is accepted and closes it. */
    @Test
    public void blankFormRefusedFilledFormAccepted() {
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        EditText des = activity.findViewById(R.id.edit_des);
        // Spaces only: the form counts this as blank, so whitespace alone is refused.
        des.setText("   ");
        click(activity, R.id.btnSubmit);
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refusal keeps the typed text rather than clearing it.
        assertEquals("   ", des.getText().toString());

        ((EditText) activity.findViewById(R.id.edit_qq)).setText("12345");
        click(activity, R.id.btnSubmit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The feedback kind starts on advice and follows the button tapped. */
    @Test
    public void kindFollowsTappedButton() {
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        RadioGroup group = activity.findViewById(R.id.rg_advice);
        RadioButton advice = activity.findViewById(R.id.rb_advice);
        RadioButton question = activity.findViewById(R.id.rb_question);
        assertEquals(R.id.rb_advice, group.getCheckedRadioButtonId());

        // Clicking one radio button makes the group uncheck the other, so only one kind is set at
        // a time.
        question.performClick();
        assertEquals(R.id.rb_question, group.getCheckedRadioButtonId());
        assertTrue(question.isChecked());
        assertFalse(advice.isChecked());
        advice.performClick();
        assertEquals(R.id.rb_advice, group.getCheckedRadioButtonId());
        assertFalse(question.isChecked());
    }
}
