package chong.insect.assistant.ui.second;

import static chong.insect.assistant.Screens.model;
import static chong.insect.assistant.Screens.newHost;
import static chong.insect.assistant.Screens.open;
import static chong.insect.assistant.Screens.row;
import static chong.insect.assistant.Screens.started;
import static chong.insect.assistant.Screens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import chong.insect.assistant.R;
import chong.insect.assistant.Screens;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.util.DatabaseHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The three list screens opened through their own openPage intents: search results, the more list
 * by type and the game slices / title search.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsListTest {
    /**
     * The index is the MoreActivity type; 其他 is type 9.
     */
    private static final String[] GAMES = {"王者荣耀", "和平精英", "原神", "地铁跑酷", "阴阳师", "LOL手游",
            "明日方舟", "蛋仔派对", "梦幻西游", "其他"};
    /**
     * The index is the SearchGameActivity type 0-4; type 5 searches titles instead.
     */
    private static final String[] SLICES = {"RPG游戏", "MOBA游戏", "EPS游戏", "动作游戏", "格斗游戏"};

    /** The screen that calls openPage. */
    private final AppCompatActivity caller = newHost();

    /** Shows the game rows whose title matches; no match shows the empty view; a row opens detail. */
    @Test
    public void searchShowsMatchingRowsOrTheEmptyView() throws Exception {
        SearchActivity.openPage(caller, "原神");
        Activity found = open(caller, SearchActivity.class);
        assertEquals("原神搜索结果", title(found));
        // The same rows in the same order as searchGamesByTitle.
        assertEquals(titles(DatabaseHelper.searchGamesByTitle("原神")), titles(rows(found)));
        opensDetail(found);

        SearchActivity.openPage(caller, "不存在的游戏");
        Activity none = open(caller, SearchActivity.class);
        ViewGroup rv = none.findViewById(R.id.rv1);
        assertEquals(0, rows(none).size());
        // An empty list shows the empty view as the only child.
        assertEquals(1, rv.getChildCount());
        assertEquals("暂无内容", ((TextView) rv.getChildAt(0)).getText().toString());
    }

    /** Each type lists its game's rows under the game's name; 其他 skips its first 20 rows. */
    @Test
    public void moreListsTheRowsOfEachType() throws Exception {
        for (int type = 0; type < GAMES.length; type++) {
            Activity more = openMore(type);
            assertEquals(GAMES[type], title(more));
            List<DataModel> all = DatabaseHelper.searchGamesByType(GAMES[type]);
            // 其他 drops its first 20 rows: with 25 rows, rows 21-25 are shown.
            List<DataModel> expected = type == 9 ? all.subList(20, all.size()) : all;
            // Keeps the row comparison from passing on two empty lists.
            assertTrue(expected.size() > 0);
            assertEquals(titles(expected), titles(rows(more)));
        }
        // The clicked second row here is row 22 of the 其他 data.
        opensDetail(openMore(9));
    }

    /** Types 0-4 show the 100-row slices 150-250 ... 550-650 of all data; type 5 searches titles. */
    @Test
    public void searchGameShowsSlicesByTypeAndSearchesByTitle() throws Exception {
        List<DataModel> all = DatabaseHelper.getAllData();
        for (int type = 0; type < SLICES.length; type++) {
            // The keyword is empty here; the title comes from the type, not the keyword.
            SearchGameActivity.openPage(caller, "", type);
            Activity slice = open(caller, SearchGameActivity.class);
            assertEquals(SLICES[type], title(slice));
            // Type 2, for example, expects rows 350 to 449, so the data needs at least 650 rows.
            assertEquals(titles(all.subList(150 + 100 * type, 250 + 100 * type)), titles(rows(slice)));
        }

        // Type 5 searches datamodel titles with searchByTitle, not games.
        SearchGameActivity.openPage(caller, "资讯 64", 5);
        Activity search = open(caller, SearchGameActivity.class);
        assertEquals("资讯 64搜索结果", title(search));
        assertEquals(titles(DatabaseHelper.searchByTitle("资讯 64")), titles(rows(search)));
        opensDetail(search);
    }

    private Activity openMore(int type) throws Exception {
        MoreActivity.openPage(caller, type);
        return open(caller, MoreActivity.class);
    }

    /** Clicks the second row and expects DetailActivity with that row's model. */
    private static void opensDetail(Activity screen) throws Exception {
        // Row index 1, so every screen passed in needs at least two rows.
        row(screen.findViewById(R.id.rv1), 1).performClick();
        assertEquals(rows(screen).get(1).getTitle(), model(started(screen, DetailActivity.class)).getTitle());
    }

    /** The top bar's title, the view added after the back button. */
    private static String title(Activity screen) {
        ViewGroup bar = screen.findViewById(R.id.topBar);
        // The last child is taken, so a view added after the title would break this.
        return ((TextView) bar.getChildAt(bar.getChildCount() - 1)).getText().toString();
    }

    private static List<DataModel> rows(Activity screen) {
        return Screens.rows(screen.findViewById(R.id.rv1));
    }
}
