/*
 * Opens the mine page inside MainActivity and checks where its rows lead and how the personalised
 * toggle behaves. openMineTab builds a fresh MainActivity, taps the tab at index 3 and takes the
 * MineFragment's view from the fragment manager. Each test then taps rows through click with the
 * activity and page, and reads the Intent that click hands back. The toggle test reads the stored
 * choice from AdSettings, and reads the icon through the Robolectric drawable shadow.
 */
package chong.insect.assistant.mine;

import static chong.insect.assistant.Screens.click;
import static chong.insect.assistant.Screens.idle;
import static chong.insect.assistant.Screens.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdSettings;
import chong.insect.assistant.common.PrivacyActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mine tab as MainActivity shows it: its rows, the filing number and the personalised toggle. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * As a JUnit rule, the MockWebServer from serve is started before each test and shut down
     * after it.
     */
    @Rule
    public final MockWebServer server = serve();
    /**
     * Set by openMineTab and used as the activity for click; a second openMineTab call replaces
     * it.
     */
    private MainActivity main;

    /** Opens MainActivity and taps the fourth tab; returns the mine page's view. */
    private View openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        // Tab children are indexed from 0, so index 3 is the fourth tab.
        tabs.getChildAt(3).performClick();
        idle();
        // get() throws NoSuchElementException if no MineFragment is attached, which fails the
        // test.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    /**
     * Returns the resource id that the toggle's current drawable was created from, so a test can
     * tell which icon is shown.
     */
    private static int iconOf(View page) {
        ImageView icon = page.findViewById(R.id.qib_user_notice);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Feedback opens AdviceActivity, the policy rows open types 0 and 1, the filing number its lookup. */
    @Test
    public void rowsOpenTheirScreens() {
        View page = openMineTab();
        assertEquals(AdviceActivity.class.getName(),
                click(main, page, R.id.qib_advice).getComponent().getClassName());

        Intent privacy = click(main, page, R.id.qib_private);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check, since the rows pass 0 and 1.
        assertEquals(0, privacy.getIntExtra("type", -1));
        Intent agreement = click(main, page, R.id.qib_user);
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));

        TextView provider = page.findViewById(R.id.tv_provider);
        // The filing number row must be visible, and its text is passed unchanged as the provider
        // extra of the lookup Intent.
        assertEquals(View.VISIBLE, provider.getVisibility());
        assertEquals("粤ICP备2000000000号-1A", provider.getText().toString());
        Intent lookup = click(main, page, R.id.tv_provider);
        assertEquals(ProviderActivity.class.getName(), lookup.getComponent().getClassName());
        assertEquals("粤ICP备2000000000号-1A", lookup.getStringExtra("provider"));
    }

    /** The toggle flips the stored choice and the icon, and a new page shows the stored state. */
    @Test
    public void personalisedToggleFlipsAndPersists() {
        View page = openMineTab();
        assertTrue(AdSettings.isPersonalizedEnabled());
        // While the choice is enabled the icon has one fixed id; after the flip it must have the
        // other.
        assertEquals(2131492921, iconOf(page));

        click(main, page, R.id.qib_user_notice);
        assertFalse(AdSettings.isPersonalizedEnabled());
        assertEquals(2131492920, iconOf(page));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A fresh MainActivity and page must show the stored off state, so the choice outlives the
        // page; flipping it again restores enabled.
        page = openMineTab();
        assertEquals(2131492920, iconOf(page));
        click(main, page, R.id.qib_user_notice);
        assertTrue(AdSettings.isPersonalizedEnabled());
        assertEquals(2131492921, iconOf(page));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }
}
