package chong.insect.assistant.ui.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.ad.AdConfig;
import chong.insect.assistant.ad.AdSettings;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.util.DatabaseHelper;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
    public void adsOn() {
        AdConfig.adClosed = false;
        AdActivity.adEnabledOnLaunch = true;
        AdActivity.adDelayMillis = 0;
        AdActivity.adStartTimeMillis = 0;
        AdSettings.initSdk(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        idle();
    }

    /** The game tab's two buttons open the game-by-type and the all-games screens after the ad. */
    @Test
    public void gameTabButtonsOpenTheirScreens() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.btnGame1).performClick();
        idle();
        assertEquals(GameWayActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.btnGame2).performClick();
        idle();
        assertEquals(GameActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * Game by type: the first type is listed, a side tap switches the type, the row button flips
     * the stored state both ways with its text, and a row opens its detail.
     */
    @Test
    public void gameWayListsByTypeTogglesAndOpensDetail() throws Exception {
        GameWayActivity screen = Robolectric.buildActivity(GameWayActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        waitFor(() -> titles(rv).size() == 6 && titles(rv).get(0).startsWith("王者荣耀"));

        row(screen.findViewById(R.id.checkList), 2).performClick();
        waitFor(() -> titles(rv).size() == 6 && titles(rv).get(0).startsWith("DNF"));
        for (String title : titles(rv)) {
            assertTrue(title, title.startsWith("DNF 攻略"));
        }

        // Rows 0 and 1 of the dnf type are stored as 1 and 0.
        for (int i = 0; i < 2; i++) {
            int position = i;
            String before = playText(rv, position);
            assertEquals(i == 0 ? "已收藏" : "收藏", before);
            row(rv, position).findViewById(R.id.tv_play1).performClick();
            waitFor(() -> !before.equals(playText(rv, position)));
            assertEquals(i == 0 ? 0 : 1, DatabaseHelper.searchGamesByType("dnf").get(position).getState());
        }
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);

        idle();
        row(rv, 3).performClick();
        idle();
        DataModel opened = (DataModel) next(screen).getSerializableExtra("model");
        assertEquals("DNF 攻略 4", opened.getTitle());
        assertEquals(58, opened.getId());
    }

    /** All games: rows 100 to 299 of the data, newest first; a row opens its detail after the ad. */
    @Test
    public void gameListShowsDataSliceAndOpensDetail() throws Exception {
        GameActivity screen = Robolectric.buildActivity(GameActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 200 && !titles(rv).isEmpty());
        List<DataModel> all = DatabaseHelper.getAllData();
        assertEquals(all.get(100).getTitle(), titles(rv).get(0));

        row(rv, 1).performClick();
        idle();
        DataModel opened = (DataModel) next(screen).getSerializableExtra("model");
        assertEquals(all.get(101).getTitle(), opened.getTitle());
        assertEquals(all.get(101).getContent(), opened.getContent());
    }

    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    public static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    private static String playText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_play1)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Polls the main looper while worker threads run, up to four seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The shown TextView under root with exactly this text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
