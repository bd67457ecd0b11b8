/*
 * Robolectric tests of the fragment package: fragments are added to a plain AppCompat host with
 * add, and list activities are built from the intents their static start methods send. Each
 * expected list comes from a DatabaseHelper query or a slice of getAllData, and is compared to the
 * shown rows by titles. Clicks are checked through started, which returns the intent the host
 * started, so the test can read its extras.
 */
package chong.insect.assistant.fragment;

import static chong.insect.assistant.Screens.add;
import static chong.insect.assistant.Screens.newHost;
import static chong.insect.assistant.Screens.row;
import static chong.insect.assistant.Screens.rows;
import static chong.insect.assistant.Screens.search;
import static chong.insect.assistant.Screens.started;
import static chong.insect.assistant.Screens.titles;
import static chong.insect.assistant.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import chong.insect.assistant.R;
import chong.insect.assistant.Screens;
import chong.insect.assistant.activity.AskActivity;
import chong.insect.assistant.activity.GameActivity;
import chong.insect.assistant.activity.GameWayActivity;
import chong.insect.assistant.activity.MoreActivity;
import chong.insect.assistant.activity.SearchActivity;
import chong.insect.assistant.activity.SearchGameActivity;
import chong.insect.assistant.model.BtnModel;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.util.DatabaseHelper;

import com.youth.banner.Banner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fragment package's fragments (in a plain AppCompat activity) and list screens (from their own start
 * intents): each opens, shows its data and leads where its code says.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host and its own record
     * of started intents.
     */
    private final AppCompatActivity host = newHost();

    /** 其他 rows 0-20; a search opens activity.SearchActivity. */
    @Test
    public void articleFragment() throws Exception {
        View page = add(host, new ArticleFragment());
        RecyclerView rv = page.findViewById(R.id.rv);
        // The article list shows the first 20 rows of the "其他" query.
        waitFor(() -> rows(rv).size() == 20);
        assertEquals(titles(DatabaseHelper.searchGamesByType("其他").subList(0, 20)), titles(rows(rv)));
        // search enters the query, and the started SearchActivity carries it as its title extra.
        search(page, "原神");
        assertEquals("原神", started(host, SearchActivity.class).getStringExtra("title"));
    }

    /** The collected rows. */
    @Test
    public void collectFragment() throws Exception {
        View page = add(host, new CollectFragment());
        RecyclerView rv = page.findViewById(R.id.rv);
        // The expected collected list is read once, before waiting, and the shown rows must match
        // its size and titles.
        List<DataModel> collected = DatabaseHelper.getGames();
        waitFor(() -> rows(rv).size() == collected.size());
        assertEquals(titles(collected), titles(rows(rv)));
    }

    /** Banner rows 20-25, feed rows 50-100; a function tile opens an activity.SearchGameActivity slice. */
    @Test
    public void page1Fragment() throws Exception {
        View page = add(host, new Page1Fragment());
        List<DataModel> all = DatabaseHelper.getAllData();
        Banner<?, ?> banner = page.findViewById(R.id.banner);
        // The banner starts at data row 20, so banner position 4 is data row 24.
        assertEquals(all.get(24).getTitle(), ((DataModel) banner.getAdapter().getData(4)).getTitle());
        RecyclerView feed = page.findViewById(R.id.rv);
        waitFor(() -> rows(feed).size() == 50);
        // The feed shows data rows 50 to 99.
        assertEquals(titles(all.subList(50, 100)), titles(rows(feed)));
        // Function tile 3 opens SearchGameActivity with type 3, so the tile position becomes the
        // slice type.
        row(page.findViewById(R.id.funList), 3).performClick();
        assertEquals(3, started(host, SearchGameActivity.class).getIntExtra("type", -1));
    }

    /** The two buttons open activity.GameWayActivity and activity.GameActivity. */
    @Test
    public void gameFragment() throws Exception {
        View page = add(host, new GameFragment());
        page.findViewById(R.id.btnGame1).performClick();
        started(host, GameWayActivity.class);
        page.findViewById(R.id.btnGame2).performClick();
        started(host, GameActivity.class);
    }

    /** One tile per quiz; a tile opens activity.AskActivity with its position. */
    @Test
    public void askFragment() throws Exception {
        View page = add(host, new AskFragment());
        RecyclerView grid = page.findViewById(R.id.funList);
        // The grid has exactly one tile per BtnModel entry.
        assertEquals(BtnModel.getData().size(), grid.getAdapter().getItemCount());
        row(grid, 1).performClick();
        assertEquals(1, started(host, AskActivity.class).getIntExtra("type", -1));
    }

    /** More by type, search over gamemodel, slices of all data and title search over datamodel. */
    @Test
    public void listActivities() throws Exception {
        // Type 9 lists the "其他" rows from 20 to the end, which are the rows the article fragment
        // leaves out.
        MoreActivity.start(host, 9);
        List<DataModel> other = DatabaseHelper.searchGamesByType("其他");
        assertEquals(titles(other.subList(20, other.size())), titles(open(MoreActivity.class)));
        SearchActivity.start(host, "原神");
        assertEquals(titles(DatabaseHelper.searchGamesByTitle("原神")), titles(open(SearchActivity.class)));
        // Type 4 with an empty query shows data rows 550 to 649.
        SearchGameActivity.start(host, "", 4);
        assertEquals(titles(DatabaseHelper.getAllData().subList(550, 650)), titles(open(SearchGameActivity.class)));
        // With query text, type 5 shows searchByTitle's results, and the size check keeps the
        // comparison from passing with two empty lists.
        SearchGameActivity.start(host, "资讯 64", 5);
        List<DataModel> found = open(SearchGameActivity.class);
        assertTrue(found.size() > 0);
        assertEquals(titles(DatabaseHelper.searchByTitle("资讯 64")), titles(found));
    }

    /** Builds the screen from the intent its start method sent and returns the rows it shows. */
    private List<DataModel> open(Class<? extends Activity> screen) throws Exception {
        // Screens.open builds the activity from the host's last started intent, and its rv1 list
        // supplies the rows.
        return rows(Screens.open(host, screen).findViewById(R.id.rv1));
    }
}
