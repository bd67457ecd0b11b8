/*
 * Binds GameFragment's ad container and routes clicks on btnGame1 and btnGame2 to its onClick.
 * DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double tap
 * reaches onClick once.
 */
package chong.insect.assistant.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

public class GameFragment_ViewBinding implements Unbinder {


    public GameFragment_ViewBinding(final GameFragment gameFragment, View view) {
        gameFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        // The root view must contain both button ids; findRequiredView throws otherwise, naming
        // method 'onClick' in the message.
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
