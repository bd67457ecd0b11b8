/*
 * Exercises AskActivity, opened either from the community tab's grid or by quiz with a type extra.
 * An answer is picked by clicking an entry of OPTIONS, whose index comes from a question's
 * AnswerTrue through index. The screen is then read through current, text and background. In these
 * tests ll_left moves to the next question and ll_right moves back. The change and tip counts live
 * in the first CountModel row via LitePal: setCounts writes that row before a quiz opens, and
 * counts reads it back as "changeCount/tipTime".
 */
package chong.insect.assistant.ui.second;

import static chong.insect.assistant.Screens.OPTIONS;
import static chong.insect.assistant.Screens.background;
import static chong.insect.assistant.Screens.click;
import static chong.insect.assistant.Screens.current;
import static chong.insect.assistant.Screens.idle;
import static chong.insect.assistant.Screens.index;
import static chong.insect.assistant.Screens.row;
import static chong.insect.assistant.Screens.started;
import static chong.insect.assistant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;


import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.model.CountModel;
import chong.insect.assistant.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The community tab's quiz: scoring and colouring answers, moving between questions, the stored
 * change count that blocks moving, and the tip dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AskScreensTest {

    /**
     * A grid tap on the community tab opens the quiz of that bank; a right and a wrong answer are
     * counted and coloured, a revisited question replays its answer without counting it again,
     * and moving stops at both ends.
     */
    @Test
    public void communityGridOpensQuizThatScoresAnswers() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((android.view.ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        idle();
        row(main.findViewById(R.id.funList), 1).performClick();
        idle();
        Intent intent = started(main, AskActivity.class);
        assertEquals(1, intent.getIntExtra("type", -1));

        Activity ask = Robolectric.buildActivity(AskActivity.class, intent).setup().get();
        Question first = current(ask);
        int right = index(first.AnswerTrue);
        // Picking the right option adds one right answer, gives that option the selected
        // background and disables it.
        click(ask, OPTIONS[right]);
        assertEquals("1", text(ask, R.id.update_right));
        assertEquals(R.mipmap.ask_item_double_sel, background(ask, OPTIONS[right]));
        // (right + 1) % 4 picks another of the four options, wrapping 3 to 0; that option keeps
        // the plain background.
        assertEquals(R.mipmap.ask_option, background(ask, OPTIONS[(right + 1) % 4]));
        assertFalse(ask.findViewById(OPTIONS[right]).isEnabled());

        // A forward move shows the next question with its options enabled again.
        click(ask, R.id.ll_left);
        Question second = current(ask);
        assertTrue(ask.findViewById(R.id.optionA).isEnabled());
        int correct = index(second.AnswerTrue);
        int wrong = (correct + 1) % 4;
        click(ask, OPTIONS[wrong]);
        assertEquals("1", text(ask, R.id.update_wrong));
        // A wrong pick gives the chosen option one background and the right option another, and
        // counts one wrong answer.
        assertEquals(R.mipmap.ask_item_double_nor, background(ask, OPTIONS[wrong]));
        assertEquals(R.mipmap.ask_item_double_sel, background(ask, OPTIONS[correct]));

        // Moving back returns to the first question with its answer replayed. The right count
        // stays 1, not 2, and the options stay disabled.
        click(ask, R.id.ll_right);
        assertEquals(first.ID, current(ask).ID);
        assertEquals(R.mipmap.ask_item_double_sel, background(ask, OPTIONS[right]));
        assertFalse(ask.findViewById(R.id.optionA).isEnabled());
        assertEquals("1", text(ask, R.id.update_right));
        click(ask, R.id.ll_right);
        assertEquals("已经是第一题了", ShadowToast.getTextOfLatestToast());
        assertEquals(first.ID, current(ask).ID);

        // Nine forward moves from the first question reach the tenth, and the next forward move is
        // refused, so this bank shows 10 questions.
        for (int i = 1; i < 10; i++) {
            click(ask, R.id.ll_left);
        }
        Question last = current(ask);
        click(ask, R.id.ll_left);
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        assertEquals(last.ID, current(ask).ID);
        // An ad closing on the last question stays there.
        ((AskActivity) ask).showAd();
        idle();
        assertEquals(last.ID, current(ask).ID);
    }

    /** Question 26's right answer is its only firearm (A), question 60's the vegetables (D). */
    @Test
    public void answerKeysMarkTheRightOption() {
        // Each row is {type, question ID, option index}, where option index 0 is A and 3 is D.
        int[][] typeIdOption = {{2, 26, 0}, {5, 60, 3}};
        for (int[] question : typeIdOption) {
            Activity ask = quiz(question[0]);
            while (current(ask).ID != question[1]) {
                click(ask, R.id.ll_left);
            }
            click(ask, OPTIONS[question[2]]);
            assertEquals("1", text(ask, R.id.update_right));
        }
    }

    /**
     * With no changes left both moves are refused and back resets the stored counts to 3 and 0;
     * with changes left back keeps them.
     */
    @Test
    public void noChangesLeftBlocksMovesAndBackResetsCounts() {
        // With 2 changes left, back finishes the quiz and leaves the stored counts as they were.
        setCounts(2, 1);
        Activity ask = quiz(1);
        ask.findViewById(R.id.qibBack).performClick();
        assertTrue(ask.isFinishing());
        assertEquals("2/1", counts());

        setCounts(0, 2);
        ask = quiz(1);
        Question shown = current(ask);
        // Both directions are tried. The toast is reset first, so each check sees only this
        // click's toast, and the question must not change.
        for (int button : new int[]{R.id.ll_left, R.id.ll_right}) {
            ShadowToast.reset();
            click(ask, button);
            assertEquals("挑战次数已经用完，返回重置", ShadowToast.getTextOfLatestToast());
            assertEquals(shown.ID, current(ask).ID);
        }
        ask.findViewById(R.id.qibBack).performClick();
        assertEquals("次数已重置", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isFinishing());
        // Back with no changes left resets the stored pair to 3 changes and 0 tips.
        assertEquals("3/0", counts());
    }

    /**
     * The tip counts a tip and shows the right letter; "stay" closes it and redraws the question,
     * "leave" closes the quiz, clearing the tip count only when changeCount is 3.
     */
    @Test
    public void tipDialogShowsAnswerAndItsButtons() {
        Activity ask = quiz(1);
        Question shown = current(ask);
        Dialog tip = tip(ask);
        // After one tip the stored pair must read 3/1.
        assertEquals("3/1", counts());
        assertEquals("正确答案：" + shown.AnswerTrue, ((TextView) tip.findViewById(R.id.tv_answer)).getText().toString());
        tip.findViewById(R.id.btn_stay).performClick();
        idle();
        assertFalse(tip.isShowing());
        assertFalse(ask.isFinishing());
        assertEquals(shown.ID, current(ask).ID);
        // After stay, option A is redrawn as "A : " followed by the question's first answer.
        assertEquals("A : " + shown.An1, text(ask, R.id.optionA));

        // A second tip; with changeCount 3, leave resets the pair to 3/0.
        tip(ask).findViewById(R.id.btn_leave).performClick();
        assertTrue(ask.isFinishing());
        assertEquals("次数已重置", ShadowToast.getTextOfLatestToast());
        assertEquals("3/0", counts());

        // With changeCount 1, leave keeps the changes and keeps the tip, so 1/0 becomes 1/1.
        setCounts(1, 0);
        ask = quiz(1);
        tip(ask).findViewById(R.id.btn_leave).performClick();
        assertTrue(ask.isFinishing());
        assertEquals("1/1", counts());
    }

    private static Activity quiz(int type) {
        // Builds an explicit Intent for AskActivity carrying the type extra, as the grid tap does.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AskActivity.class);
        return Robolectric.buildActivity(AskActivity.class, intent.putExtra("type", type)).setup().get();
    }

    private static Dialog tip(Activity ask) {
        click(ask, R.id.ll_tip);
        // Robolectric records the latest dialog; the helper asserts it is showing before returning
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void setCounts(int changeCount, int tipTime) {
        ContentValues values = new ContentValues();
        values.put("changeCount", changeCount);
        values.put("tipTime", tipTime);
        // Updates the first CountModel row by its id. If no row exists, findFirst gives null and
        // getId throws here.
        LitePal.update(CountModel.class, values, LitePal.findFirst(CountModel.class).getId());
    }

    /** Stored "changeCount/tipTime". */
    private static String counts() {
        // Reads the same single row that setCounts writes.
        CountModel count = LitePal.findFirst(CountModel.class);
        return count.getChangeCount() + "/" + count.getTipTime();
    }
}
