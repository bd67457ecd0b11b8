package chong.insect.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.ad.AdConfig;
import chong.insect.assistant.ad.AdSettings;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.model.Question;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.robolectric.Robolectric;

/**
 * Test helpers: a local server the app is pointed at, waiting on the main looper, the screens a
 * screen starts, fragment hosts, list rows and the quiz's views.
 */
public final class Screens {
    /**
     * Option views in letter order; index(letter) gives the matching position.
     */
    public static final int[] OPTIONS = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};

    private Screens() {
    }

    /**
     * Starts a server (replies queued with enqueue) and points the app at it; as a @Rule it is shut
     * down after each test.
     */
    public static MockWebServer serve() {
        // A new server on each call; pointAt replaces the previous redirect.
        MockWebServer server = new MockWebServer();
        // url() starts the server.
        LocalNetwork.pointAt(server.url("/"));
        return server;
    }

    /** Starts a server answering each request with reply(request) and points the app at it. */
    public static MockWebServer serve(Function<RecordedRequest, MockResponse> reply) {
        MockWebServer server = serve();
        // Replaces the queued replies: every request is answered by reply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return reply.apply(request);
            }
        });
        return server;
    }

    public static MockResponse json(String body) {
        // Status 200 by default; no content type is set.
        return new MockResponse().setBody(body);
    }

    /** The connection closed after the request, before any reply: a network error. */
    public static MockResponse cut() {
        return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
    }

    /** Ads on, the ad SDK ready (its loads fail) and an interstitial due: showAd goes through the stand-in. */
    public static void adsOn() {
        AdConfig.adClosed = false;
        AdActivity.adEnabledOnLaunch = true;
        AdActivity.adDelayMillis = 0;
        // 0 makes the next request stamp the start, and with delay 0 the first showAd is due at
        // once.
        AdActivity.adStartTimeMillis = 0;
        // The result is ignored here; both callbacks are empty.
        AdSettings.initSdk(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    /** Runs the main looper, delayed posts due within 100 ms too. */
    public static void idle() {
        // Advances the looper clock by 100 ms, so posts delayed up to then run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper while worker threads run until done holds; fails after about 10 s. */
    public static void waitFor(BooleanSupplier done) {
        // 500 rounds of 20 ms give about 10 s of real time; the looper clock advances 100 ms per
        // round, about 50 s in all.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            // A real pause lets worker threads progress; idle() then runs what they posted.
            LockSupport.parkNanos(20_000_000L);
            idle();
        }
    }

    /** Waits for the activity to start a screen (the step after the ad) and returns its intent. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // Takes the started intent off the record, so a second call waits for a newer one.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the activity to start the given screen and returns its intent. */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        // Compared by class name, so the intent must name its component; one without it fails with
        // a NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen from the intent the caller started it with and lets its delayed load finish. */
    public static Activity open(Activity caller, Class<? extends Activity> screen) {
        // Built from the recorded intent so its extras, such as model, reach the screen; setup()
        // runs create, start and resume.
        Activity activity = Robolectric.buildActivity(screen, started(caller, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** A plain AppCompat activity; the manifest gives it the application's theme, AppTheme. */
    public static AppCompatActivity newHost() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Adds the fragment to the host's content and returns the fragment's view. */
    public static View add(AppCompatActivity host, Fragment fragment) {
        // commitNow so the view exists on return; android.R.id.content is the activity's content
        // frame.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.getView();
    }

    /** Clicks the view with this id and runs the main looper. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view with this id on the page, runs the main looper; the screen started, or null. */
    public static Intent click(Activity host, View page, int id) {
        page.findViewById(id).performClick();
        idle();
        // Takes the started intent off the record; null when the click started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Types the keyword into the page's search box and taps its search button. */
    public static void search(View page, String keyword) {
        ((EditText) page.findViewById(R.id.search)).setText(keyword);
        // The looper is not run here, so callers wait for the results themselves.
        page.findViewById(R.id.qibSearch).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The shown TextView under root with exactly this text, or null. */
    public static View find(View root, String text) {
        // Skips invisible and gone subtrees; returns the first match, depth first.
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

    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails when the row is not laid out, e.g. scrolled off screen.
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** The rows the list's adapter holds. */
    @SuppressWarnings("unchecked")
    public static List<DataModel> rows(RecyclerView list) {
        // The cast assumes a BaseQuickAdapter holding DataModel rows.
        return ((BaseQuickAdapter<DataModel, ?>) list.getAdapter()).getData();
    }

    /** The titles of the rows the list shows. */
    public static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only laid-out children, in screen order; rows off screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    public static List<String> titles(List<DataModel> rows) {
        return rows.stream().map(DataModel::getTitle).collect(Collectors.toList());
    }

    /** The row DetailActivity was started with. */
    public static DataModel model(Intent detail) {
        // The key must match the one the starting screen puts the row under.
        return (DataModel) detail.getSerializableExtra("model");
    }

    /** The question of bank 1, 2 or 5 whose text is shown. */
    public static Question current(Activity ask) {
        String shown = text(ask, R.id.tvQuestion);
        for (List<Question> bank : Arrays.asList(Question.getData1(), Question.getData2(), Question.getData5())) {
            for (Question q : bank) {
                // Full-text match; the first hit in bank order 1, 2, 5 wins.
                if (q.Question.equals(shown)) {
                    return q;
                }
            }
        }
        throw new AssertionError("unknown question " + shown);
    }

    public static int index(String letter) {
        // 'A' gives 0 and 'D' gives 3, matching OPTIONS; only the first character is read.
        return letter.charAt(0) - 'A';
    }
}
