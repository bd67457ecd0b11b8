/*
 * Robolectric tests of AskActivity, GameWayActivity and GameActivity, run at a 1000dp screen
 * height. They drive the screens through the shared Screens helpers: click, text and background
 * read views, and waitFor polls until the list adapters have bound their rows. They then check
 * view state against DatabaseHelper's stored data.
 */
package chong.insect.assistant.activity;

import static chong.insect.assistant.Screens.OPTIONS;
import static chong.insect.assistant.Screens.background;
import static chong.insect.assistant.Screens.click;
import static chong.insect.assistant.Screens.current;
import static chong.insect.assistant.Screens.idle;
import static chong.insect.assistant.Screens.index;
import static chong.insect.assistant.Screens.model;
import static chong.insect.assistant.Screens.row;
import static chong.insect.assistant.Screens.started;
import static chong.insect.assistant.Screens.text;
import static chong.insect.assistant.Screens.titles;
import static chong.insect.assistant.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chong.insect.assistant.R;
import chong.insect.assistant.util.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The activity package's copies of the quiz and the two game lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GameScreensTest {

    /** A wrong answer is counted and marked, the right option shown; an ad closing on the last question stays there. */
    @Test
    public void quizScoresAnswer() {
        // The type extra of 1 chooses which quiz AskActivity loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskActivity.class).putExtra("type", 1);
        Activity ask = Robolectric.buildActivity(AskActivity.class, intent).setup().get();
        // index maps the answer to an option position from 0 to 3. Adding 2 modulo 4 always picks
        // a different option: for example, correct 3 gives 1, so the click is always wrong.
        int correct = index(current(ask).AnswerTrue);
        click(ask, OPTIONS[(correct + 2) % 4]);
        assertEquals("1", text(ask, R.id.update_wrong));
        assertEquals("0", text(ask, R.id.update_right));
        // After a wrong answer, the clicked option keeps its normal background and the correct
        // option gets the selected one.
        assertEquals(R.mipmap.ask_item_double_nor, background(ask, OPTIONS[(correct + 2) % 4]));
        assertEquals(R.mipmap.ask_item_double_sel, background(ask, OPTIONS[correct]));
        // Nine more clicks on ll_left move from the first question to the last one.
        for (int i = 1; i < 10; i++) {
            click(ask, R.id.ll_left);
        }
        // The ID is recorded before the ad, so an equal ID after idling shows that closing the ad
        // did not move off the last question.
        int last = current(ask).ID;
        ((AskActivity) ask).showAd();
        idle();
        assertEquals(last, current(ask).ID);
    }

    /** The row button flips a game's stored collected state and its text. */
    @Test
    public void gameWayTogglesCollectedState() throws Exception {
        Activity screen = Robolectric.buildActivity(GameWayActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // waitFor polls until the adapter has bound six titles, so row 1 exists before it is read.
        waitFor(() -> titles(rv).size() == 6);
        TextView play = row(rv, 1).findViewById(R.id.tv_play1);
        assertEquals("收藏", play.getText().toString());
        play.performClick();
        waitFor(() -> "已收藏".equals(((TextView) row(rv, 1).findViewById(R.id.tv_play1)).getText().toString()));
        // Row 1 of the list is entry 1 of the "王者" query, and its stored state becomes 1 after the
        // click.
        assertEquals(1, DatabaseHelper.searchGamesByType("王者").get(1).getState());
    }

    /** The list holds rows 100 to 299 of the data; a row opens its detail. */
    @Test
    public void gameListOpensDetail() throws Exception {
        Activity screen = Robolectric.buildActivity(GameActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Both conditions are needed: the count shows the 200-row slice is set, and a non-empty
        // titles list shows rows are bound and can be clicked.
        waitFor(() -> rv.getAdapter().getItemCount() == 200 && !titles(rv).isEmpty());
        // The list begins at data row 100, so list row 2 is data row 102.
        String expected = DatabaseHelper.getAllData().get(102).getTitle();
        row(rv, 2).performClick();
        idle();
        // started checks that DetailActivity was the next started screen and returns its intent,
        // and model reads the DataModel the intent carries.
        Intent intent = started(screen, chong.insect.assistant.ui.second.DetailActivity.class);
        assertEquals(expected, model(intent).getTitle());
    }
}
