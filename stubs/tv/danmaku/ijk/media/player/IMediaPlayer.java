// Stand-in for ijkplayer 0.8.x (IMediaPlayer): ijkplayer plays through native libraries that cannot load under Robolectric.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Declares only a subset of ijkplayer's IMediaPlayer, which also has info, buffering and
 * video-size listeners and more data-source overloads.
 */
public interface IMediaPlayer {
    void setDisplay(SurfaceHolder sh);

    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void setScreenOnWhilePlaying(boolean screenOn);

    boolean isPlaying();

    void seekTo(long msec) throws IllegalStateException;

    long getCurrentPosition();

    long getDuration();

    void release();

    void reset();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
