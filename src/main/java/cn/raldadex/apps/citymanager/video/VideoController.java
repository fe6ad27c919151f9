/*
 * Overlays playback controls on an LmnMediaPlayer: a loading animation until the player reports it
 * is prepared, a play/pause button, and a seek bar that shows progress as a percentage. A
 * main-thread Handler carries two messages. One refreshes the seek bar and reposts itself. The
 * other hides the control panel, and each user interaction pushes that hide back to three seconds
 * later. Preparation starts playback, first asking for confirmation when the device is online but
 * not on Wi‑Fi, and completion brings the controls back.
 */
package cn.raldadex.apps.citymanager.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.Utils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoController extends FrameLayout implements
        IMediaPlayer.OnPreparedListener,
        View.OnClickListener,
        IMediaPlayer.OnCompletionListener {

    /**
     * Message codes read by mHandler: progress refreshes repost themselves, while the hide code
     * fires once per schedule.
     */
    private final static int HANDLER_WHAT_PROGRESS = 1;
    private final static int HANDLER_WHAT_HIDE_CONTROLLER = 2;
    private LmnMediaPlayer mVideoView;
    private ImageView mImgLoading;
    private AnimationDrawable mLoadingDrawable;
    private ImageView mImgPlay;
    private SeekBar mSkProgress;
    private Context context;
    private View mRootView;
    private RelativeLayout mLayoutController;

    /**
     * The player must be supplied here because initView registers this controller as its prepared
     * listener before the constructor returns.
     */
    public VideoController(@NonNull Context context, LmnMediaPlayer videoView) {
        super(context);
        mVideoView = videoView;
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        addView(inflate(context, R.layout.video_controller, null));
        mLayoutController = (RelativeLayout) findViewById(R.id.layout_video_controller);
        mRootView = findViewById(R.id.rootview);
        mRootView.setOnClickListener(this);
        mImgLoading = (ImageView) findViewById(R.id.iv_video_controller_loading);
        mImgPlay = (ImageView) findViewById(R.id.iv_video_controller_play);
        mImgPlay.setOnClickListener(this);
        mSkProgress = (SeekBar) findViewById(R.id.sk_video_controller_progress);
        mSkProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        setViewListener();
        // Loading stays visible until onPrepared calls dismissLoading.
        showLoading();
    }


    private void setViewListener() {
        mVideoView.setPreparedListener(this);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        dismissLoading();
        // When online over a non-Wi‑Fi network, playback waits for the dialog: "yes" starts it,
        // while "no" only dismisses the dialog and leaves the player idle with the play icon
        // showing.
        if (Utils.hasInternet() && !Utils.isWifi()) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(Common.application.getResources().getString(R.string.translate_3_5_use_cellular_data))
                    .setNegativeButton(Common.application.getResources().getString(R.string.hunter_no_alias), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(Common.application.getResources().getString(R.string.hunter_yes_alias), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mVideoView.start();
                            mImgPlay.setImageResource(R.drawable.icon_video_controller_pause);
                        }
                    })
                    .create();
            dialog.show();
        } else {
            mVideoView.start();
            mImgPlay.setImageResource(R.drawable.icon_video_controller_pause);
        }

        // Starts the self-reposting progress refresh once the duration is known.
        mHandler.sendEmptyMessage(HANDLER_WHAT_PROGRESS);
        mLayoutController.setVisibility(View.VISIBLE);
        mVideoView.setCompletionListener(this);
        // Shows the panel now and schedules it to hide after three seconds.
        hideController();
    }

    private void showController() {
        // Picks the icon from the real player state so it is correct after completion or an
        // external pause.
        if (mVideoView.isPlaying()) {
            mImgPlay.setImageResource(R.drawable.icon_video_controller_pause);
        } else {
            mImgPlay.setImageResource(R.drawable.icon_video_controller_play);
        }
        mLayoutController.setVisibility(View.VISIBLE);
    }

    private void hideController() {
        // Cancelling first keeps a single pending hide, so each call restarts the three-second
        // countdown instead of hiding immediately.
        mHandler.removeMessages(HANDLER_WHAT_HIDE_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_HIDE_CONTROLLER, 3 * 1000);
    }

    private void showLoading() {
        hideController();
        mImgLoading.setVisibility(View.VISIBLE);
        // The loading view's background must be an AnimationDrawable, or this cast throws;
        // dismissLoading later stops the same instance.
        mLoadingDrawable = (AnimationDrawable) mImgLoading.getBackground();
        mLoadingDrawable.start();
    }

    private void dismissLoading() {
        mImgLoading.setVisibility(View.GONE);
        mLoadingDrawable.stop();
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_WHAT_PROGRESS:
                    // The zero check guards the division before the duration is known. Example:
                    // position 30000 of duration 120000 gives 30000*100/120000 = 25.
                    if (mVideoView.getDuration() != 0) {
                        mSkProgress.setProgress((int) (mVideoView.getCurrentPosition() * 100 /
                                mVideoView.getDuration()));
                    } else {
                        mSkProgress.setProgress(0);
                    }
                    // Reposting with no delay keeps the bar updating for as long as the view is
                    // attached.
                    mHandler.sendEmptyMessage(HANDLER_WHAT_PROGRESS);
                    break;
                case HANDLER_WHAT_HIDE_CONTROLLER:
                    mLayoutController.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        mHandler.sendEmptyMessage(HANDLER_WHAT_PROGRESS);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A null token removes every pending message, ending both the progress loop and any
        // scheduled hide.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * True only while the user drags the thumb, so that handler-driven progress updates do not
     * keep postponing the hide.
     */
    private boolean mMoveThumb = false;

    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mMoveThumb) {
                hideController();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mMoveThumb = true;
            hideController();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mMoveThumb = false;
            // Converts the 0–100 bar back to a position, multiplying before dividing to keep
            // precision: progress 25 with duration 120000 seeks to 30000.
            mVideoView.seekTo(seekBar.getProgress() * mVideoView.getDuration() / 100);
            mVideoView.start();
            mImgPlay.setImageResource(R.drawable.icon_video_controller_pause);
            hideController();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rootview:
                showController();
                break;
            case R.id.iv_video_controller_play:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mImgPlay.setImageResource(R.drawable.icon_video_controller_play);
                } else {
                    mVideoView.start();
                    mImgPlay.setImageResource(R.drawable.icon_video_controller_pause);
                }
                break;
        }
        // Runs for both the background tap and the button, so any click keeps the panel up for
        // another three seconds.
        hideController();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Showing without scheduling a hide keeps the controls visible after playback ends until
        // the next interaction.
        showController();
    }
}
