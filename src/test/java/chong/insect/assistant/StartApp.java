/*
 * Runs the app under Robolectric with native graphics, against a StandInServer started for each
 * test whose base URL is handed to LocalNetwork. run walks from StartActivity's consent dialog to
 * the activity that StartActivity starts, then on to the one Screens.next gives for it. lookups
 * opens MainActivity on its mine tab and opens three of its rows in turn. Every screen reached
 * goes through show, which prints its visible texts and saves a 1080x1920 PNG named after the
 * screen. The server is stopped in finally, so it also stops when a step throws.
 */
package chong.insect.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import chong.insect.assistant.common.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The start command (README): runs the app as Android would, with Robolectric as the host and the
 * stand-in server as the network. Not part of the test run (its name matches no test pattern).
 * run: consent, splash, main. lookups: from the mine tab, feedback, the filing lookup and a policy page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        // LocalNetwork is pointed at the server before any activity is built, so whatever it sets
        // up is in place when activity setup runs.
        LocalNetwork.pointAt(HttpUrl.get(server.baseUrl()));
        try {
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The latest dialog is the one StartActivity showed during setup, and it must contain
            // an R.id.yes view or the click below throws.
            Dialog consent = ShadowDialog.getLatestDialog();
            show("consent dialog", consent.getWindow().getDecorView());
            consent.findViewById(R.id.yes).performClick();

            // Robolectric only records started intents, so the intent the click queued is taken
            // here and built by open.
            Activity splash = open(shadowOf(start).getNextStartedActivity());
            show(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());

            Activity home = open(Screens.next(splash));
            // Running pending main-looper tasks lets work the home screen posted after setup
            // finish before it is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            show(home.getClass().getSimpleName(), home.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    @Test
    public void lookups() throws Exception {
        StandInServer server = StandInServer.start();
        LocalNetwork.pointAt(HttpUrl.get(server.baseUrl()));
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            show("mine tab", main.getWindow().getDecorView());
            // Each id must start an activity when clicked, or open gets a null intent and throws.
            // Idling first lets the previous screen's posted work finish.
            for (int id : new int[]{R.id.qib_advice, R.id.tv_provider, R.id.qib_private}) {
                shadowOf(Looper.getMainLooper()).idle();
                main.findViewById(id).performClick();
                Activity screen = open(shadowOf(main).getNextStartedActivity());
                // Forty settle rounds take about 2 s of real time and move the looper clock 4 s,
                // so network replies and their delayed posts can land.
                for (int i = 0; i < 40; i++) {
                    settle();
                }
                show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
                View web = screen.findViewById(R.id.web_view);
                // Only screens with a web_view print their address.
                if (web != null) {
                    System.out.println("   page: " + shadowOf((WebView) web).getLastLoadedUrl());
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Resolves the intent's target class by name, and asSubclass throws if that class is not an
     * Activity. The intent is passed in, so the screen sees its extras, and setup runs it through
     * to resumed.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets replies from the server arrive and the main looper run, delayed posts too. */
    private static void settle() throws InterruptedException {
        // The sleep gives replies on other threads time to post to the main looper, and idleFor
        // then moves the clock 100 ms and runs every post that has come due.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Prints the texts a screen shows and writes its screenshot under target/screens. */
    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        int width = 1080;
        int height = 1920;
        // The tree is measured and laid out at a fixed size before drawing, so draw paints at
        // 1080x1920 and every PNG has those same dimensions.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screen name is the file name, so two screens with the same name overwrite each
        // other's PNG.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts print depth-first in tree order, and empty ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
