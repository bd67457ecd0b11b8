/*
 * Binds VideoPlayer's top bar, player and banner container fields by id from the root view,
 * casting each to its field type. The top bar uses the lowercase id topbar, matching the @BindView
 * annotation in VideoPlayer. ButterKnife's required-view helper throws if any view is absent.
 */
package chong.insect.assistant.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

public class VideoPlayer_ViewBinding implements Unbinder {
    public VideoPlayer_ViewBinding(VideoPlayer player, View view) {
        player.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        player.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'",
                NiceVideoPlayer.class);
        player.bannerView = Utils.findRequiredViewAsType(view, R.id.banner_view, "field 'bannerView'",
                ViewGroup.class);
    }
}
