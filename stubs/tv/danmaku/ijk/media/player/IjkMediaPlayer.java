// Stand-in for ijkplayer 0.8.x (IjkMediaPlayer): ijkplayer plays through native libraries that cannot load under
// Robolectric. Loading the libraries and native profiling do nothing; playing goes to android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public IjkMediaPlayer() {
    }

    /**
     * Ignores libLoader, whereas ijkplayer loads its native libraries once through it, or through
     * System.loadLibrary when it is null.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mediaPlayer.setDisplay(sh);
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        mediaPlayer.setDataSource(path);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        mediaPlayer.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        mediaPlayer.stop();
    }

    @Override
    public void pause() throws IllegalStateException {
        mediaPlayer.pause();
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        // Narrows msec to int for MediaPlayer.seekTo, so positions past Integer.MAX_VALUE
        // milliseconds wrap, unlike ijkplayer, whose native seek takes the long.
        mediaPlayer.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        mediaPlayer.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(IjkMediaPlayer.this, what, extra);
            }
        });
    }
}
