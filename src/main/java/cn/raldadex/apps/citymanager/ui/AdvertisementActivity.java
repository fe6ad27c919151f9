/*
 * Splash advertisement screen fed by the static startPageBean that BaseActivity.getStartPage
 * fills. init hides the shared header and closes at once if there is no image or show_time is not
 * positive. Otherwise it shows the image, logs a view event and starts a one-second countdown on
 * the handler. The countdown, the skip label and a tap on a linked image all end in quickFinish. A
 * pending tick is removed on skip, on tap and in onDestroy, so it cannot run after the screen has
 * gone.
 */
package cn.raldadex.apps.citymanager.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.StartPageBean;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

import java.text.MessageFormat;

/**
 * 启动页广告: 展示启动时获取的广告图, show_time 秒后自动关闭, 没有广告时直接关闭
 */
public class AdvertisementActivity extends BaseActivity {

    private ImageView ivAdvertisement;
    private TextView tvSkip;
    private Handler handler = new Handler();
    /**
     * Seconds shown on the skip label. It starts at show_time and drops by one per tick.
     */
    private int remainTime;

    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: show_time 3 shows 3 at start, then 2 and 1 on the next ticks, and the third
            // tick reaches 0 and closes the screen about three seconds in.
            remainTime--;
            if (remainTime <= 0) {
                quickFinish();
            } else {
                updateSkipText();
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void init() {
        headerViewModel.isHeadViewVisible.set(false);
        // Held in a final local because the click listener reads it later, while the static field
        // may be replaced by a newer getStartPage response.
        final StartPageBean bean = startPageBean;
        if (bean == null || bean.data == null || TextUtils.isEmpty(bean.data.image) || bean.data.show_time <= 0) {
            quickFinish();
            return;
        }
        ivAdvertisement = (ImageView) mView.findViewById(R.id.iv_advertisement);
        tvSkip = (TextView) mView.findViewById(R.id.tv_advertisement_skip);

        ImageLoader.getInstance().displayImage(bean.data.image, ivAdvertisement, MyApplication.options);
        SensorUtils.track(this, new JSONObject(), SensorUtils.VIEW_AD_PAGE);

        ivAdvertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an ad without link_url does nothing, and the countdown keeps running.
                if (!TextUtils.isEmpty(bean.data.link_url)) {
                    handler.removeCallbacks(countDownRunnable);
                    SensorUtils.track(AdvertisementActivity.this, new JSONObject(), SensorUtils.CLICK_AD_PAGE);
                    Utils.skip(AdvertisementActivity.this, bean.data.link_url, bean.data.title);
                    quickFinish();
                }
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countDownRunnable);
                quickFinish();
            }
        });

        remainTime = bean.data.show_time;
        updateSkipText();
        handler.postDelayed(countDownRunnable, 1000);
    }

    private void updateSkipText() {
        // remainTime fills argument {0} of the advertisement_skip pattern.
        tvSkip.setText(MessageFormat.format(getResources().getString(R.string.advertisement_skip), remainTime));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countDownRunnable);
    }
}
