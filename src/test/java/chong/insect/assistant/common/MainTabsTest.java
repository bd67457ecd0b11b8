/*
 * A Robolectric test of MainActivity's tab bar and ViewPager, with a MockWebServer from serve that
 * answers "{}" to every request. Tabs are clicked out of order. After each click it checks the
 * pager position, the fragment class at that position, and that the fragment is resumed and marked
 * visible to the user.
 */
package chong.insect.assistant.common;

import static chong.insect.assistant.Screens.idle;
import static chong.insect.assistant.Screens.json;
import static chong.insect.assistant.Screens.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.mine.MineFragment;
import chong.insect.assistant.ui.AskFragment;
import chong.insect.assistant.ui.CollectFragment;
import chong.insect.assistant.ui.GameFragment;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's four tabs: each tab click shows its own page. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void tabsSwitchPages() throws Exception {
        MockWebServer server = serve(request -> json("{}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        Class<?>[] pages = {AskFragment.class, CollectFragment.class, MineFragment.class, GameFragment.class};
        // The click order 1, 2, 3, 0 ends on tab 0, so returning to the first page after leaving
        // it is covered. pages[i] is the expected fragment for order[i].
        int[] order = {1, 2, 3, 0};
        for (int i = 0; i < order.length; i++) {
            tabs.getChildAt(order[i]).performClick();
            idle();
            assertEquals(order[i], pager.getCurrentItem());
            Fragment shown = main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + order[i]);
            assertEquals(pages[i], shown.getClass());
            // Both checks are needed, because a pager can keep a neighbouring page resumed while
            // hinting that it is not visible.
            assertTrue(shown.isResumed() && shown.getUserVisibleHint());
        }
        server.shutdown();
    }
}
