/*
 * Plays a looping frame sequence on an ImageView's background, moving to the next resource in
 * mImageRes every 20 ms. Each frame posts the following one to the view, so the chain runs until
 * stop clears isGoOn; the next pending frame then resets the background to the first resource and
 * posts nothing more.
 */
package cn.raldadex.apps.citymanager.widget.EndlessRecyleView;

import android.widget.ImageView;

public class SceneAnimation {

    private int[] mImageRes = new int[]
            {

            };
    /**
     * Time in milliseconds when start ran or the latest frame was shown; static, so all instances
     * share it.
     */
    public static long i = 0;
    private int mLastLenght;

    private ImageView mImageView;

    private boolean isGoOn = true;

    /**
     *
     * @param pImageView
     *            the view whose background shows the frames
     */
    public SceneAnimation(ImageView pImageView) {

        mImageView = pImageView;
        mLastLenght = mImageRes.length - 1;
        mImageView.setBackgroundResource(mImageRes[0]);

    }

    public void start() {
        isGoOn = true;
        i = System.currentTimeMillis();
        play(0);
    }

    public void stop() {
        isGoOn = false;
    }

    private void play(final int pFrameNo) {
        mImageView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!isGoOn) {
                    // reset to the first frame once stopped
                    mImageView.setBackgroundResource(mImageRes[0]);
                    return;
                }
                i = System.currentTimeMillis();

                mImageView.setBackgroundResource(mImageRes[pFrameNo]);
                if (pFrameNo == mLastLenght) {
                    play(0);
                } else {
                    play(pFrameNo + 1);
                }
            }

        }, 20);

    }
}
