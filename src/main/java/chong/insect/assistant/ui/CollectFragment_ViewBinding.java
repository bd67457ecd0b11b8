package chong.insect.assistant.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Assigns rv, flFeed, qibSearch and search from the inflated view by id.
 */
public class CollectFragment_ViewBinding implements Unbinder {
    @UiThread
    public CollectFragment_ViewBinding(CollectFragment collectFragment, View view) {
        collectFragment.rv = c.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
        collectFragment.flFeed = c.c(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        collectFragment.qibSearch = c.c(view, R.id.qibSearch, "field 'qibSearch'", QMUIAlphaImageButton.class);
        collectFragment.search = c.c(view, R.id.search, "field 'search'", EditText.class);
    }

}
