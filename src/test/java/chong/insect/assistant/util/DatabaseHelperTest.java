package chong.insect.assistant.util;

import static chong.insect.assistant.Screens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import chong.insect.assistant.App;
import chong.insect.assistant.model.DataModel;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The queries the list screens rest on, against the bundled data.db. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /** The first call copies data.db out of the assets; later calls open that copy, not a new one. */
    @Test
    public void firstCallCopiesTheBundledDatabaseAndUpdatesStay() throws Exception {
        Context context = App.getContext();
        File copy = context.getDatabasePath("data.db");
        // This must be the first query the test makes, or the copy already exists.
        assertFalse(copy.exists());
        List<DataModel> all = DatabaseHelper.getAllData();
        assertTrue(copy.exists());
        try (InputStream asset = context.getAssets().open("data.db")) {
            // Opening adds Android's metadata table, so the copy may have grown by a page.
            assertTrue(copy.length() >= asset.readAllBytes().length);
        }
        // SearchGameActivity's slices reach row 650, so fewer rows would break them.
        assertTrue(all.size() >= 650);

        // Takes an uncollected 原神 game; get() throws if every one is collected.
        DataModel game = DatabaseHelper.searchGamesByType("原神").stream()
                .filter(m -> m.getState() == 0).findFirst().get();
        // State 1 lists the game in getGames; setting 0 again removes it and leaves the row as it
        // was found.
        DatabaseHelper.updateGameState(game.getId(), 1);
        assertTrue(collectedIds().contains(game.getId()));
        DatabaseHelper.updateGameState(game.getId(), 0);
        assertFalse(collectedIds().contains(game.getId()));
    }

    /** Orders, filters and tables: datamodel newest first, gamemodel by state, type and title. */
    @Test
    public void queriesFilterAndOrderAsTheScreensExpect() {
        List<DataModel> all = DatabaseHelper.getAllData();
        for (int i = 1; i < all.size(); i++) {
            // Strictly decreasing, so no two rows share a trailing number.
            assertTrue(number(all.get(i - 1)) > number(all.get(i)));
        }
        List<DataModel> byTitle = DatabaseHelper.searchByTitle("原神");
        assertEquals(titles(all.stream().filter(m -> m.getTitle().contains("原神")).collect(Collectors.toList())),
                titles(byTitle));
        // searchByTitle reads datamodel only; game titles live in gamemodel.
        assertEquals(0, DatabaseHelper.searchByTitle("攻略").size());
        assertEquals(6, DatabaseHelper.searchGamesByTitle("原神 攻略").size());
        // A quote in the keyword must give an empty list, not an SQL error.
        assertEquals(0, DatabaseHelper.searchGamesByTitle("it's").size());

        List<DataModel> games = DatabaseHelper.searchGamesByType("");
        List<DataModel> collected = DatabaseHelper.getGames();
        assertEquals(games.stream().filter(m -> m.getState() == 1).count(), collected.size());
        assertTrue(collected.stream().allMatch(m -> m.getState() == 1 && m.getId() > 0));

        List<DataModel> dnf = DatabaseHelper.searchGamesByType("dnf");
        assertTrue(dnf.size() > 0 && dnf.stream().allMatch(m -> m.getTitle().startsWith("DNF")));
        // Type matching ignores case: dnf and DNF give the same count.
        assertEquals(dnf.size(), DatabaseHelper.searchGamesByType("DNF").size());
        // More than 20, so 其他 in MoreActivity still has rows after it skips 20.
        assertTrue(DatabaseHelper.searchGamesByType("其他").size() > 20);
    }

    private static List<Integer> collectedIds() {
        return DatabaseHelper.getGames().stream().map(DataModel::getId).collect(Collectors.toList());
    }

    /** The row number that ends each generated title, e.g. 660 in "阴阳师 资讯 660". */
    private static int number(DataModel row) {
        String title = row.getTitle();
        // A title that does not end in a number after its last space throws NumberFormatException.
        return Integer.parseInt(title.substring(title.lastIndexOf(' ') + 1));
    }
}
