package chong.insect.assistant.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chong.insect.assistant.LocalNetwork;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** Test helper: a local server the app is pointed at, and waiting on the main looper. */
public final class Screens {

    private Screens() {
    }

    /** Starts a server answering each request with reply(request) and points the app at it. */
    public static MockWebServer serve(Function<RecordedRequest, MockResponse> reply) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return reply.apply(request);
            }
        });
        server.start();
        LocalNetwork.pointAt(server.url("/"));
        return server;
    }

    public static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    /** The connection closed after the request, before any reply: a network error. */
    public static MockResponse cut() {
        return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
    }

    /** Runs the main looper (delayed posts too) until done holds; fails after about 10 s. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            LockSupport.parkNanos(20_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The class name of the next screen the activity starts, waiting for it. */
    public static String next(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Whether a TextView under view shows exactly text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
