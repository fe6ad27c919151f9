/*
 * Plays a video with an IjkMediaPlayer drawn onto a SurfaceView that fills this FrameLayout, with
 * an optional controller view stacked above it. setVideoPath stores the path and builds a fresh
 * player that prepares asynchronously. The player's prepared callback sets mIsPrepared, and every
 * playback and query method checks that flag first. The surface callbacks attach and detach the
 * display, so the surface and the player may be ready in either order.
 */
package cn.raldadex.apps.citymanager.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.raldadex.apps.citymanager.util.LogUtils;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 播放视频的view：用ijkplayer播放，画面画在SurfaceView上，上面盖着控制条VideoController
 */
public class LmnMediaPlayer extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "LmnMediaPlayer";

    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private IMediaPlayer mMediaPlayer;
    private VideoController mVideoController;
    private String mPath;
    /**
     * Set only by the player's prepared callback. It is cleared by errors, stop and release, so
     * controls do nothing between opening a video and the prepared callback.
     */
    private boolean mIsPrepared = false;

    private IMediaPlayer.OnPreparedListener mPreparedListener;
    private IMediaPlayer.OnCompletionListener mCompletionListener;

    public LmnMediaPlayer(Context context) {
        super(context);
        initView(context);
    }

    public LmnMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LmnMediaPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mSurfaceView = new SurfaceView(context);
        // Registers this view for surface lifecycle events. Those events are what hand the drawing
        // surface to the player.
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * 设置视频地址并开始准备，准备好后回调OnPreparedListener
     */
    public void setVideoPath(String path) {
        mPath = path;
        openVideo();
    }

    /**
     * 设置盖在视频上的控制条
     */
    public void setVideoController(VideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            // The controller is added after the SurfaceView, so the FrameLayout draws it on top of
            // the video. Any previous controller is removed first, so only one is shown at a time.
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    private void openVideo() {
        // A null path returns early and leaves any current player untouched.
        if (mPath == null) {
            return;
        }
        // Releases the previous player before creating a new one, so switching videos never leaves
        // two players running.
        release();
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // The public prepared listener is called only after the flag is set, so it can
                // call start, seekTo or getDuration right away.
                mIsPrepared = true;
                if (mPreparedListener != null) {
                    mPreparedListener.onPrepared(mp);
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (mCompletionListener != null) {
                    mCompletionListener.onCompletion(mp);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                LogUtils.error(TAG, "play error " + what + ", " + extra + ": " + mPath);
                mIsPrepared = false;
                // Clears the prepared flag so later controls become no-ops. Returning true reports
                // the error as handled.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(mPath);
            // If the surface does not exist yet, surfaceCreated attaches it once it appears.
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Prepares asynchronously, so this method returns before the video is ready. Readiness
            // arrives through the prepared callback.
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // Opening errors are only logged. The player object stays assigned but is never marked
            // prepared.
            LogUtils.error(TAG, "can not open " + mPath + ": " + e.getMessage());
        }
    }

    private boolean isInPlaybackState() {
        // True only when a player exists and has reported prepared. Every control and query below
        // is gated on this.
        return mMediaPlayer != null && mIsPrepared;
    }

    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        if (isInPlaybackState()) {
            mMediaPlayer.stop();
            // After stop, start does nothing until setVideoPath prepares a new player.
            mIsPrepared = false;
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            // The player is reset before it is released and then dropped. The flag is cleared even
            // when there was no player.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mIsPrepared = false;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * 视频总长（毫秒），没准备好时为0
     */
    public long getDuration() {
        // Returns 0 instead of asking an unprepared or missing player.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    /**
     * 当前播放到的位置（毫秒）
     */
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is kept so that a player created later in openVideo can attach to it.
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        if (mMediaPlayer != null) {
            // Detaches the display from the player as the surface goes away. The player itself
            // stays alive.
            mMediaPlayer.setDisplay(null);
        }
    }
}
