package chong.insect.assistant.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import chong.insect.assistant.R;

/**
 * Binds flFeed and routes both game buttons' clicks to onClick, which uses the view id to choose
 * the screen.
 */
public class GameFragment_ViewBinding implements Unbinder {
    @UiThread
    public GameFragment_ViewBinding(GameFragment gameFragment, View view) {
        gameFragment.flFeed = c.c(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        c.b(view, R.id.btnGame1, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                gameFragment.onClick(view);
            }
        });
        c.b(view, R.id.btnGame2, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                gameFragment.onClick(view);
            }
        });
    }

}
