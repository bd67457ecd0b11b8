package chong.insect.assistant.ui.second;

import static chong.insect.assistant.Screens.adsOn;
import static chong.insect.assistant.Screens.idle;
import static chong.insect.assistant.Screens.model;
import static chong.insect.assistant.Screens.next;
import static chong.insect.assistant.Screens.row;
import static chong.insect.assistant.Screens.started;
import static chong.insect.assistant.Screens.titles;
import static chong.insect.assistant.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.util.DatabaseHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game tab and its two list screens (game by type, all games), each opening a detail page
 * after the ad flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GameScreensTest {

    /** Ads on with the SDK ready and an interstitial due, so showAd goes through the ad stand-in. */
    @Before
    public void setUp() {
        // Ads must be on before any screen is built, so clicks go through the ad flow. idle lets
        // that setup settle.
        adsOn();
        idle();
    }

    /** The game tab's two buttons open the game-by-type and the all-games screens after the ad. */
    @Test
    public void gameTabButtonsOpenTheirScreens() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.btnGame1).performClick();
        // idle lets the ad flow finish before the started screen is checked.
        idle();
        started(main, GameWayActivity.class);
        main.findViewById(R.id.btnGame2).performClick();
        idle();
        started(main, GameActivity.class);
    }

    /**
     * Game by type: the first type is listed, a side tap switches the type, the row button flips
     * the stored state both ways with its text, and a row opens its detail.
     */
    @Test
    public void gameWayListsByTypeTogglesAndOpensDetail() throws Exception {
        GameWayActivity screen = Robolectric.buildActivity(GameWayActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Each type lists six rows, and the first type's rows start with 王者荣耀.
        waitFor(() -> titles(rv).size() == 6 && titles(rv).get(0).startsWith("王者荣耀"));

        // The third side cell selects the dnf type.
        row(screen.findViewById(R.id.checkList), 2).performClick();
        waitFor(() -> titles(rv).size() == 6 && titles(rv).get(0).startsWith("DNF"));
        for (String title : titles(rv)) {
            assertTrue(title, title.startsWith("DNF 攻略"));
        }

        // Rows 0 and 1 of the dnf type are stored as 1 and 0.
        for (int i = 0; i < 2; i++) {
            int position = i;
            String before = playText(rv, position);
            // Row 0 starts collected and row 1 does not.
            assertEquals(i == 0 ? "已收藏" : "收藏", before);
            row(rv, position).findViewById(R.id.tv_play1).performClick();
            // The text changes asynchronously, after the stored state is written.
            waitFor(() -> !before.equals(playText(rv, position)));
            // The stored state flips both ways: 1 becomes 0 and 0 becomes 1.
            assertEquals(i == 0 ? 0 : 1, DatabaseHelper.searchGamesByType("dnf").get(position).getState());
        }
        // Toggling a row's button must not open its detail.
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);

        idle();
        row(rv, 3).performClick();
        idle();
        DataModel opened = model(next(screen));
        assertEquals("DNF 攻略 4", opened.getTitle());
        // Row 3 of the dnf type is DNF 攻略 4, stored with id 58.
        assertEquals(58, opened.getId());
    }

    /** All games: rows 100 to 299 of the data, newest first; a row opens its detail after the ad. */
    @Test
    public void gameListShowsDataSliceAndOpensDetail() throws Exception {
        GameActivity screen = Robolectric.buildActivity(GameActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The adapter holds 200 rows, which are data rows 100 to 299.
        waitFor(() -> rv.getAdapter().getItemCount() == 200 && !titles(rv).isEmpty());
        List<DataModel> all = DatabaseHelper.getAllData();
        assertEquals(all.get(100).getTitle(), titles(rv).get(0));

        row(rv, 1).performClick();
        idle();
        DataModel opened = model(next(screen));
        assertEquals(all.get(101).getTitle(), opened.getTitle());
        // The content is carried through to the detail screen, not just the title.
        assertEquals(all.get(101).getContent(), opened.getContent());
    }

    private static String playText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_play1)).getText().toString();
    }
}
