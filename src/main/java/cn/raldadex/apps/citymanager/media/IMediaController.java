/*
 * Declares the operations a playback controller must offer: showing and hiding, anchoring to a
 * view, enabling, and binding to a MediaController.MediaPlayerControl.
 */
package cn.raldadex.apps.citymanager.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void hide();
    boolean isShowing();
    void setAnchorView(View view);
    void setEnabled(boolean enabled);
    void setMediaPlayer(MediaController.MediaPlayerControl player);
    void show();
    void show(int timeout);
    void showOnce(View view);
}
