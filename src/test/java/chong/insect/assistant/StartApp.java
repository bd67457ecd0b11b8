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
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        LocalNetwork.pointAt(HttpUrl.get(server.baseUrl()));
        try {
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            Dialog consent = ShadowDialog.getLatestDialog();
            show("consent dialog", consent.getWindow().getDecorView());
            consent.findViewById(R.id.yes).performClick();

            Intent next = shadowOf(start).getNextStartedActivity();
            Activity splash = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            show(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());

            Intent main = null;
            for (int i = 0; i < 200 && main == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                main = shadowOf(splash).getNextStartedActivity();
            }
            Activity home = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName())
                    .asSubclass(Activity.class), main).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(home.getClass().getSimpleName(), home.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** Prints the texts a screen shows and writes its screenshot under target/screens. */
    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
