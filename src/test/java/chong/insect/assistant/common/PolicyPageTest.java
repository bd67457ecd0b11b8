package chong.insect.assistant.common;

import static chong.insect.assistant.Screens.cut;
import static chong.insect.assistant.Screens.find;
import static chong.insect.assistant.Screens.json;
import static chong.insect.assistant.Screens.serve;
import static chong.insect.assistant.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import chong.insect.assistant.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** common.PrivacyActivity: the remote document when the server has one, else the bundled page. */
@RunWith(RobolectricTestRunner.class)
public class PolicyPageTest {
    private MockResponse reply;
    @Rule
    public final MockWebServer server = serve(request -> {
        // The body can be read only once, so it is read here and the request is not read again.
        String body = request.getBody().readUtf8();
        // Each document has its own page; the request names which one by umengid.
        String page = body.contains("UserRule") ? "agreement.html" : "privacy.html";
        // A reply set by the test overrides the per-document default for every request.
        return reply != null ? reply
                : json("{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":\"" + page + "\"}}");
    });

    /** Opens the page for type and returns the address its WebView loaded. */
    private String open(int type, String title) throws Exception {
        Activity page = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The top bar must show the title of the document that was asked for.
        assertNotNull(find(page.findViewById(R.id.top_bar), title));
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Code 200: each type shows its own remote document under its own title. */
    @Test
    public void remoteDocuments() throws Exception {
        // Remote pages are resolved under the /m/ path of the policy host, one page per type.
        assertEquals("http://advert.example/m/privacy.html", open(0, "隐私政策"));
        assertEquals("http://advert.example/m/agreement.html", open(1, "用户协议"));
    }

    /** A network error or a non-200 code falls back to the bundled page of that type. */
    @Test
    public void bundledPagesOnFailure() throws Exception {
        // Errors first: a later failure would otherwise get the cached reply of an earlier one.
        reply = cut();
        assertEquals("file:///android_asset/privacy_policy.html", open(0, "隐私政策"));
        assertEquals("file:///android_asset/user_agreement.html", open(1, "用户协议"));
        // A reply with code 500 counts as a failure just like a cut connection.
        reply = json("{\"code\":500,\"msg\":\"none\"}");
        assertEquals("file:///android_asset/privacy_policy.html", open(0, "隐私政策"));
        assertEquals("file:///android_asset/user_agreement.html", open(1, "用户协议"));
    }
}
