package chong.insect.assistant.mine;

import static chong.insect.assistant.Screens.idle;
import static chong.insect.assistant.Screens.json;
import static chong.insect.assistant.Screens.next;
import static chong.insect.assistant.Screens.serve;
import static chong.insect.assistant.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import chong.insect.assistant.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The filing-number lookup against a local server. */
@RunWith(RobolectricTestRunner.class)
public class ProviderActivityTest {
    /**
     * The result view shows this text in place of a record.
     */
    private static final String FAILED = "App未备案/备案号填写错误";
    @Rule
    public final MockWebServer server = serve();

    /** Starts the screen the way start2 does, for the given number. */
    private ProviderActivity open(String number) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProviderActivity.start2(host, number);
        // start2 only queues the intent on the host. next(host) takes it, so the screen is built
        // from exactly what start2 sent.
        return Robolectric.buildActivity(ProviderActivity.class, next(host)).setup().get();
    }

    /** A reply listing one record for each name and licence pair. */
    private static MockResponse record(String... nameAndLicence) {
        StringBuilder list = new StringBuilder("[");
        // The arguments are read in pairs of name and licence, so four arguments make two records
        // and record() makes an empty list.
        for (int i = 0; i < nameAndLicence.length; i += 2) {
            list.append(i == 0 ? "" : ",").append("{\"serviceName\":\"").append(nameAndLicence[i])
                    .append("\",\"serviceLicence\":\"").append(nameAndLicence[i + 1])
                    .append("\",\"unitName\":\"某公司\",\"updateRecordTime\":\"2023-01-02\",\"natureName\":\"企业\"}");
        }
        list.append("]");
        // The list goes inside data.list as a JSON string rather than a nested array, so its
        // quotes are escaped.
        return json("{\"code\":200,\"data\":{\"list\":\"" + list.toString().replace("\"", "\\\"") + "\"}}");
    }

    private static String shown(String name, String licence) {
        // This must match the screen's text exactly, including the single space after the first
        // colon.
        return "App名称: " + name + "\n\n网站备案/许可证号:" + licence + "\n\n主办单位名称:某公司"
                + "\n\n审核日期:2023-01-02\n\n主办单位性质:企业";
    }

    private static String text(Activity activity) {
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    /**
     * The number from start2 is looked up and its record shown; the search button looks up the
     * typed text, and of several records the first is shown; a reply with no record shows the
     * failure text in place of the old record.
     */
    @Test
    public void showsRecordAndSearchesTypedText() throws Exception {
        server.enqueue(record("昆虫助手", "粤ICP备1号-1A"));
        ProviderActivity activity = open("粤ICP备1号-1A");
        waitFor(() -> text(activity).equals(shown("昆虫助手", "粤ICP备1号-1A")));
        RecordedRequest first = server.takeRequest();
        assertEquals("/api/icp", first.getRequestUrl().encodedPath());
        // The lookup goes to /api/icp with type 6 and the number as name.
        assertEquals("6", first.getRequestUrl().queryParameter("type"));
        assertEquals("粤ICP备1号-1A", first.getRequestUrl().queryParameter("name"));

        server.enqueue(record("另一个", "京ICP备2号", "第三个", "京ICP备3号"));
        ((EditText) activity.findViewById(R.id.search)).setText("  京ICP备2号 ");
        activity.findViewById(R.id.qib_search).performClick();
        // Of the two records, only the first is shown.
        waitFor(() -> text(activity).equals(shown("另一个", "京ICP备2号")));
        // The spaces around the typed text are trimmed before the request.
        assertEquals("京ICP备2号", server.takeRequest().getRequestUrl().queryParameter("name"));

        // A code-200 reply with an empty list still replaces the old record with the failure text.
        server.enqueue(record());
        activity.findViewById(R.id.qib_search).performClick();
        waitFor(() -> text(activity).equals(FAILED));
    }

    /** A reply whose code is not 200 shows the failure text and a toast. */
    @Test
    public void failedLookupShowsFailureText() throws Exception {
        server.enqueue(json("{\"code\":201,\"msg\":\"none\"}"));
        ProviderActivity activity = open("粤ICP备3号");
        waitFor(() -> text(activity).equals(FAILED));
        assertEquals("查询失败，请稍候再试", ShadowToast.getTextOfLatestToast());
    }

    /** A failed request is retried up to twice; the retry's reply is shown, three failures end in a toast. */
    @Test
    public void networkErrorIsRetriedTwice() throws Exception {
        // The first attempt drops its connection. The retry receives the record, so two requests
        // reach the server.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.enqueue(record("昆虫助手", "粤ICP备4号"));
        ProviderActivity recovered = open("粤ICP备4号");
        waitFor(() -> text(recovered).equals(shown("昆虫助手", "粤ICP备4号")));
        assertEquals(2, server.getRequestCount());

        // Three dropped connections cover the first attempt and both retries.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        }
        ProviderActivity failed = open("粤ICP备5号");
        waitFor(() -> "查询失败，请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
        // This wait gives any further retry time to reach the server. The count of 5 is 2 from the
        // first lookup plus 3 here, so no fourth attempt was made.
        Thread.sleep(200);
        idle();
        assertEquals(5, server.getRequestCount());
        // After network failures the result stays empty. The failure text appears only for a
        // reply.
        assertEquals("", text(failed));
    }
}
