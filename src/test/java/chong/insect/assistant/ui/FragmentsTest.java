/*
 * Checks the collect, home and article pages against the rows DatabaseHelper returns. The collect
 * tests go through openCollectTab, which calls adsOn, selects tab index 2 and waits for the
 * CollectFragment list to fill. The home and article pages are added to a host from newHost. Each
 * test compares list titles with slices of the database, clicks rows and buttons, and checks the
 * Intent reported through started. assertEmptySearchRefused is shared by all pages and expects a
 * toast and no started activity.
 */
package chong.insect.assistant.ui;

import static chong.insect.assistant.Screens.add;
import static chong.insect.assistant.Screens.adsOn;
import static chong.insect.assistant.Screens.idle;
import static chong.insect.assistant.Screens.model;
import static chong.insect.assistant.Screens.newHost;
import static chong.insect.assistant.Screens.row;
import static chong.insect.assistant.Screens.rows;
import static chong.insect.assistant.Screens.search;
import static chong.insect.assistant.Screens.started;
import static chong.insect.assistant.Screens.titles;
import static chong.insect.assistant.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.ui.second.DetailActivity;
import chong.insect.assistant.ui.second.SearchActivity;
import chong.insect.assistant.ui.second.SearchGameActivity;
import chong.insect.assistant.util.DatabaseHelper;

import com.youth.banner.Banner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The collect tab as MainActivity hosts it, and the home and article pages in an AppCompat
 * activity with the app's theme: their lists and where each click leads after the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Set by openCollectTab or newHost in each test. assertEmptySearchRefused reads this host's
     * started activities, so it must be set before that call.
     */
    private AppCompatActivity host;

    /** Lists the rows with state 1; the toggle stores state 0 and the row leaves the list. */
    @Test
    public void collectTabListsCollectedRowsAndToggleRemovesOne() throws Exception {
        RecyclerView rv = openCollectTab().findViewById(R.id.rv);
        // getGames gives the collected rows; the list must show the same titles in the same order.
        List<DataModel> collected = DatabaseHelper.getGames();
        assertEquals(titles(collected), titles(rows(rv)));
        TextView toggle = row(rv, 0).findViewById(R.id.collect);
        assertEquals("已收藏", toggle.getText().toString());
        // Toggling the first row removes it. The expected list is the original without its first
        // element: for example, three collected rows leave rows 1 and 2.
        toggle.performClick();
        // The row count is polled with waitFor rather than checked at once.
        waitFor(() -> rows(rv).size() == collected.size() - 1);
        assertEquals(titles(collected.subList(1, collected.size())), titles(DatabaseHelper.getGames()));
        assertEquals(titles(DatabaseHelper.getGames()), titles(rows(rv)));
    }

    /** An empty search is refused; a keyword opens SearchActivity; a row opens detail, after the ad. */
    @Test
    public void collectTabSearchAndRowOpenTheirScreensAfterTheAd() throws Exception {
        View page = openCollectTab();
        assertEmptySearchRefused(page);
        search(page, "原神");
        assertEquals("原神", started(host, SearchActivity.class).getStringExtra("title"));

        RecyclerView rv = page.findViewById(R.id.rv);
        row(rv, 1).performClick();
        // The click alone has started nothing; the detail Intent is then read through started, and
        // it must carry the clicked row's title.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(rows(rv).get(1).getTitle(), model(started(host, DetailActivity.class)).getTitle());
    }

    /** Banner rows 20-25, feed rows 50-100; grid, banner, feed and search open their screens. */
    @Test
    public void homePageShowsBannerFeedAndOpensItsTargets() throws Exception {
        host = newHost();
        View page = add(host, new Page1Fragment());
        List<DataModel> all = DatabaseHelper.getAllData();
        Banner<?, ?> banner = page.findViewById(R.id.banner);
        // The banner holds five items matching all-data indices 20 to 24: item i equals row 20 +
        // i, so item 0 is row 20.
        assertEquals(5, banner.getRealCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(all.get(20 + i).getTitle(), ((DataModel) banner.getAdapter().getData(i)).getTitle());
        }
        RecyclerView feed = page.findViewById(R.id.rv);
        // Polled until the feed holds 50 rows, which must match rows 50 to 99 of all data, since
        // the subList end is exclusive.
        waitFor(() -> rows(feed).size() == 50);
        assertEquals(titles(all.subList(50, 100)), titles(rows(feed)));

        // The grid entry at index 2 opens SearchGameActivity with type extra 2.
        row(page.findViewById(R.id.funList), 2).performClick();
        assertEquals(2, started(host, SearchGameActivity.class).getIntExtra("type", -1));
        // The banner's ViewPager2 keeps its RecyclerView as child 0. Clicking the page at the
        // current item opens row 20, the first banner entry.
        RecyclerView pager = (RecyclerView) banner.getViewPager2().getChildAt(0);
        row(pager, banner.getCurrentItem()).performClick();
        assertEquals(all.get(20).getTitle(), model(started(host, DetailActivity.class)).getTitle());
        row(feed, 0).performClick();
        assertEquals(all.get(50).getTitle(), model(started(host, DetailActivity.class)).getTitle());

        assertEmptySearchRefused(page);
        search(page, "原神");
        Intent search = started(host, SearchGameActivity.class);
        assertEquals("原神", search.getStringExtra("title"));
        // The home search passes type 5, unlike the grid entry's 2.
        assertEquals(5, search.getIntExtra("type", -1));
    }

    /** Lists the first 20 rows of 其他; a row opens detail; search is refused empty, else opens. */
    @Test
    public void articlePageListsOtherRowsAndOpensItsTargets() throws Exception {
        host = newHost();
        View page = add(host, new ArticleFragment());
        RecyclerView rv = page.findViewById(R.id.rv);
        // Polled until 20 rows are shown; they must be the first 20 rows of type 其他 in database
        // order.
        waitFor(() -> rows(rv).size() == 20);
        List<DataModel> other = DatabaseHelper.searchGamesByType("其他");
        assertEquals(titles(other.subList(0, 20)), titles(rows(rv)));

        row(rv, 3).performClick();
        assertEquals(other.get(3).getTitle(), model(started(host, DetailActivity.class)).getTitle());
        assertEmptySearchRefused(page);
        search(page, "攻略 1");
        assertEquals("攻略 1", started(host, SearchActivity.class).getStringExtra("title"));
    }

    /** Starts MainActivity with the ad SDK ready (its loads fail) and selects the collect tab. */
    private View openCollectTab() throws Exception {
        // adsOn is called before the activity is built, so the page is created with ads on.
        adsOn();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) host.findViewById(R.id.tabs)).getChildAt(2).performClick();
        idle();
        // Scans the attached fragments for the collect page and waits until its list has at least
        // one row, so callers always get a loaded list.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectFragment) {
                RecyclerView rv = f.getView().findViewById(R.id.rv);
                waitFor(() -> rows(rv).size() > 0);
                return f.getView();
            }
        }
        // Reached only when no CollectFragment is attached after the tab tap.
        throw new AssertionError("no collect page");
    }

    private void assertEmptySearchRefused(View page) {
        // Called before any keyword is typed, so the search field is empty.
        page.findViewById(R.id.qibSearch).performClick();
        idle();
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity also consumes the recorded Intent; null here means the empty
        // search started nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
