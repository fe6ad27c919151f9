/*
 * Shows a banner list in a pager that moves on by itself every 3 seconds, with a row of position
 * dots under it. mHandler drives the rotation: each MESSAGE_MOVE_TO_NEXT moves the pager to arg1
 * and queues arg1 + 1, and any page change clears the queue and reschedules from the new page.
 * Attaching the pager to a window restarts the cycle and detaching stops it. The attach listener
 * and page changes only schedule a move when there are at least two banners. onInitView must run
 * before onBind, which uses the views it finds.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.NoScrollViewPager;

public class ChoiceBannerHolder extends BaseHolder<ChoiceBannerBean.DataBean.BannerBean> {

    private NoScrollViewPager mVpBanner;
    private ChoiceBannerAdapter mChoiceBannerAdapter;
    private int mBannerSize = 0;
    private static final int MESSAGE_MOVE_TO_NEXT = 1;
    private LinearLayout mPosition;

    //自动轮播到下一页
    private Handler mHandler = new Handler() {

        // The handler is built with no Looper, so this runs on the thread that created the holder;
        // it moves the pager, then queues the following index.
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MESSAGE_MOVE_TO_NEXT:
                    mVpBanner.setCurrentItem(msg.arg1);
                    // Clearing first keeps at most one advance pending, so several triggers cannot
                    // stack up and speed up the rotation.
                    mHandler.removeMessages(MESSAGE_MOVE_TO_NEXT);
                    Message message = mHandler.obtainMessage();
                    message.what = MESSAGE_MOVE_TO_NEXT;
                    // Keeps counting up without wrapping; the adapter's modulo maps, for example,
                    // 30003 back to banner 0 of 3.
                    message.arg1 = (msg.arg1 + 1);
                    mHandler.sendMessageDelayed(message, 3000);
                    break;
            }
        }
    };

    public ChoiceBannerHolder(View itemView) {
        /**
         * itemView就是所加载好的布局文件
         */
        super(itemView);
    }

    @Override
    public void onInitView() {
        //针对所加载好的布局文件，进行初始化设置
        mVpBanner = (NoScrollViewPager) findViewById(R.id.vp_choice_holder_banner);
        mVpBanner.addOnPageChangeListener(onPageChangeListener);
        mVpBanner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Resumes from the page now shown: page 30001 queues 30002 three seconds later.
                mHandler.removeMessages(MESSAGE_MOVE_TO_NEXT);
                if (mBannerSize > 1) {
                    Message message = mHandler.obtainMessage();
                    message.what = MESSAGE_MOVE_TO_NEXT;
                    message.arg1 = (mVpBanner.getCurrentItem() + 1);
                    mHandler.sendMessageDelayed(message, 3000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeMessages(MESSAGE_MOVE_TO_NEXT);
            }
        });
        mPosition = (LinearLayout) findViewById(R.id.layout_choice_holder_banner_position);
    }

    @Override
    public void onBind(ChoiceBannerBean.DataBean.BannerBean bannersaBean) {

        if (bannersaBean != null && bannersaBean.getBanners() != null) {
            mBannerSize = bannersaBean.getBanners().size();
            mChoiceBannerAdapter = new ChoiceBannerAdapter(getActivity(), bannersaBean.getBanners());

            mVpBanner.addOnPageChangeListener(onPageChangeListener);
            mVpBanner.setAdapter(mChoiceBannerAdapter);
            // Starting at size * 10000 leaves room to swipe backwards and lands on banner 0: with
            // 4 banners, 40000 % 4 == 0.
            mVpBanner.setCurrentItem(bannersaBean.getBanners().size() * 10000);
            //按屏幕宽度设置16:9的高度
            setHeight(mVpBanner);
            if (mBannerSize > 1) {
                mVpBanner.setNoScroll(false);
            } else {
                mVpBanner.setNoScroll(true);
            }

            setPositionView(bannersaBean.getBanners().size(), 0);
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            setPositionView(mBannerSize, position);
            mHandler.removeMessages(MESSAGE_MOVE_TO_NEXT);
            Message message = mHandler.obtainMessage();
            message.what = MESSAGE_MOVE_TO_NEXT;
            message.arg1 = (position + 1);
            // The message is only sent with two or more banners, so a single banner never
            // auto-advances.
            if (mBannerSize > 1) {
                mHandler.sendMessageDelayed(message, 3000);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Rebuilds the dots from scratch. The dot at postion % size gets the selected drawable and
     * dip2px(11) by dip2px(6); the rest get dip2px(6) square. Each has a dip2px(5) right margin
     * and an id equal to its index. With size 0 the loop never runs, so no modulo by zero happens.
     */
    private void setPositionView(int size, int postion) {
        mPosition.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = new View(getActivity());
            LinearLayout.LayoutParams params = null;
            if (postion % size == i) {
                view.setBackgroundResource(R.drawable.banner_position_select);
                params = new LinearLayout.LayoutParams(Utils.dip2px(11), Utils.dip2px(6));
            } else {
                view.setBackgroundResource(R.drawable.banner_position_no_select);
                params = new LinearLayout.LayoutParams(Utils.dip2px(6), Utils.dip2px(6));
            }
            params.setMargins(0, 0, Utils.dip2px(5), 0);
            view.setLayoutParams(params);
            view.setId(i);
            mPosition.addView(view);
        }
    }

    private void setHeight(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Integer math gives a 16:9 height from widthPixels, e.g. 1080 wide gives 1080 * 9 / 16 =
        // 607. The cast needs the pager's layout params to be RelativeLayout ones.
        layoutParams.height = Utils.getScreenWH().widthPixels * 9 / 16;
        view.setLayoutParams(layoutParams);
    }

}
