/*
 * Countdown timer that passes each tick and the finish to an optional TimeCountInter listener,
 * reporting the time left as a whole-second string.
 */
package cn.raldadex.apps.citymanager.util;

import android.os.CountDownTimer;

/**
 * 时间工具
 */
public class TimeUtils extends CountDownTimer {
    private TimeCountInter mInter;

    /**
     * @param millisInFuture    总共时间 毫秒
     * @param countDownInterval 间隔时间 毫秒
     * @see CountDownTimer#CountDownTimer(long,
     * long)
     */
    public TimeUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    // 计时完毕时触发
    @Override
    public void onFinish() {
        // Listener exceptions are swallowed so they do not escape from the timer callback.
        try {
            if (mInter != null) {
                mInter.onEnd();
            }
        } catch (Exception e) {
        }
    }

    public void setInter(TimeCountInter mInter) {
        this.mInter = mInter;
    }

    // 每隔countDownInterval毫秒调用一次
    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Adding 15 ms before integer division rounds a value just under a whole second up to
            // that second. For example, 59990 ms gives 60005 / 1000 = "60", while 59980 ms gives
            // "59".
            String time = ""
                    + (millisUntilFinished + 15) / 1000;
            if (mInter != null) {
                mInter.onIng(time);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 时间改变接口
     */
    public interface TimeCountInter {
        /**
         * 时间改变中
         */
        void onIng(String time);

        /**
         * 时间改变结束
         */
        void onEnd();
    }
}
