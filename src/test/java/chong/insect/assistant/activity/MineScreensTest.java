/*
 * Robolectric tests of the fragment package's MineFragment, hosted in an activity from newHost,
 * and of AdviceActivity. The Screens click helper clicks a view and returns the intent that was
 * started, so each row can be checked for its target class and type extra. The notice toggle is
 * checked through AdSettings, the icon's source resource and the latest toast.
 */
package chong.insect.assistant.activity;

import static chong.insect.assistant.Screens.add;
import static chong.insect.assistant.Screens.click;
import static chong.insect.assistant.Screens.newHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdSettings;
import chong.insect.assistant.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The fragment package's mine tab and feedback form. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /** Feedback and the two policy rows open the activity package's screens; the toggle flips the stored choice and icon. */
    @Test
    public void mineTabOpensScreensAndToggles() {
        AppCompatActivity host = newHost();
        View page = add(host, new MineFragment());

        // click returns the intent started by the row, so its component names the opened screen.
        assertEquals(AdviceActivity.class.getName(),
                click(host, page, R.id.qib_advice).getComponent().getClassName());
        Intent privacy = click(host, page, R.id.qib_private);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The two policy rows open the same screen and differ only in the type extra: 0 for the
        // privacy row and 1 for the user row.
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals(1, click(host, page, R.id.qib_user).getIntExtra("type", -1));

        ImageView icon = page.findViewById(R.id.qib_user_notice);
        // getCreatedFromResId shows which mipmap the icon was loaded from. A fresh test starts
        // with the open icon.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(host, page, R.id.qib_user_notice);
        // A single click turns personalised ads off and switches the icon to the closed one.
        assertFalse(AdSettings.isPersonalizedEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
    }

    /** A blank form is refused and stays open; a filled contact field is accepted and closes it. */
    @Test
    public void adviceBlankRefusedFilledAccepted() {
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // Submitting with both fields empty shows the refusal toast and leaves the screen open.
        click(activity, R.id.btnSubmit);
        assertEquals("未输入反馈建议及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        click(activity, R.id.btnSubmit);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
