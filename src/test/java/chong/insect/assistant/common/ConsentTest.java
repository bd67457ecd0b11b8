/*
 * Robolectric tests of the consent dialog that StartActivity shows at first launch. The choice is
 * stored under the key "first" in the "LuckyPrivacy" preferences. Agreeing writes false and starts
 * SplashActivity, a second launch skips the dialog, and refusing finishes with nothing stored. The
 * message's clickable spans are clicked one by one, and each intent they start is collected.
 */
package chong.insect.assistant.common;

import static chong.insect.assistant.Screens.idle;
import static chong.insect.assistant.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import chong.insect.assistant.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The first-launch consent dialog of common.StartActivity (mine.PrivacyDialog). */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Mode 0 is MODE_PRIVATE. "first" reads as true when absent, which is the state before any
     * consent.
     */
    private static SharedPreferences consent() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0);
    }

    /** Agreeing stores consent and opens the splash; the next launch skips the dialog. */
    @Test
    public void agreeOpensSplashAndIsRemembered() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A back press must leave the dialog showing, so consent can't be bypassed that way.
        dialog.onBackPressed();
        assertTrue("back must not close it", dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(consent().getBoolean("first", true));
        started(start, SplashActivity.class);
        assertTrue(start.isFinishing());

        Activity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // If a new dialog had been shown, the latest dialog would differ, so assertSame proves the
        // second launch showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        started(again, SplashActivity.class);
        assertTrue(again.isFinishing());
    }

    /** Refusing closes the entry, opens nothing and stores nothing. */
    @Test
    public void refuseFinishesWithoutConsent() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // contains is false, so refusing wrote no value at all, not even true.
        assertFalse(consent().contains("first"));
    }

    /** The two links in the message open the user agreement (type 1) and the policy (type 0). */
    @Test
    public void linksOpenTheirDocuments() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        Map<String, Integer> opened = new HashMap<>();
        // Each span is clicked, the start it posts is run by idle, and its text is mapped to the
        // type it sent. Map equality then requires exactly these two texts, each with its own
        // type.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(message);
            idle();
            Intent intent = started(start, PrivacyActivity.class);
            opened.put(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString(),
                    intent.getIntExtra("type", -1));
        }
        Map<String, Integer> expected = new HashMap<>();
        expected.put("用户协议", 1);
        expected.put("隐私政策", 0);
        assertEquals(expected, opened);
    }
}
