/*
 * Binds the feed container and attaches click listeners to both game buttons, forwarding each to
 * the fragment's onClick with the clicked view. DebouncingOnClickListener ignores a second click
 * that arrives before the first has been handled, which keeps a double tap from requesting two
 * ads.
 */
package chong.insect.assistant.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

public class GameFragment_ViewBinding implements Unbinder {
    @UiThread
    public GameFragment_ViewBinding(GameFragment gameFragment, View view) {
        gameFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        Utils.findRequiredView(view, R.id.btnGame1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                gameFragment.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.btnGame2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                gameFragment.onClick(view);
            }
        });
    }

}
