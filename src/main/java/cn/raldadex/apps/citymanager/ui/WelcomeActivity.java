/*
 * Shows three full-screen welcome images in a swipeable pager, with the shared header hidden;
 * tapping the third image moves the user on. init builds the image views before the inner adapter
 * collects them in order. turntoNextActivity opens the login screen when no customer id is held
 * globally, and otherwise the home page. It then finishes this screen and records that the welcome
 * was seen.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.ui.login.LoginActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

    ImageView welcomefirst, welcomesecond, welcomethird;
    ViewGroup.LayoutParams layoutParams;
    @Bind(R.id.vp_welcome)
    ViewPager vpWelcome;

    @Override
    protected void init() {
        rl_header.setVisibility(View.GONE);

        // All three images share this one params object, so it must exist before any initImageView
        // call.
        layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        welcomefirst = new ImageView(this);
        initImageView(welcomefirst, R.drawable.welcome1);

        welcomesecond = new ImageView(this);
        initImageView(welcomesecond, R.drawable.welcome2);

        welcomethird = new ImageView(this);
        initImageView(welcomethird, R.drawable.welcome3);
        // Tapping the last page leaves the welcome screen
        welcomethird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turntoNextActivity();
            }
        });

        // Created only after all three image views exist, because the adapter's constructor copies
        // the fields and would otherwise store nulls.
        WelcomeAdapter adapter = new WelcomeAdapter();
        vpWelcome.setAdapter(adapter);
    }

    private void initImageView(ImageView imageView, int src) {
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(src);
        // FIT_XY stretches each image to fill the page, ignoring aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    
    public void turntoNextActivity() {
        // Starts empty, so a missing customer and a customer with a null or empty id both take the
        // login branch.
        String customerId = "";
        HunterBean mCustomer = GlobalData.getInstance().getCustomerInfo();
        if (mCustomer != null) {
            customerId = mCustomer.getHunterId();
        }

        if (TextUtils.isEmpty(customerId)) {
            Intent intent = new Intent(this, LoginActivity.class);
            turnToActivity(intent);
            quickFinish();
        } else {
            Intent intent = new Intent(this, HomePageActivity.class);
            turnToActivity(intent);
            quickFinish();
        }
        // Runs after either branch, so the flag is saved whichever screen opens next.
        SharedPreferencesUtils.saveWelcomeIsIn(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_welcome;
    }

    class WelcomeAdapter extends PagerAdapter {

        /**
         * Holds the same three views for the adapter's lifetime, so pages are reused rather than
         * rebuilt.
         */
        private ArrayList<ImageView> views = new ArrayList<ImageView>();

        public WelcomeAdapter() {
            views.add(welcomefirst);
            views.add(welcomesecond);
            views.add(welcomethird);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check works because instantiateItem returns the page view itself as its
            // key.
            return view == (View) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the list, so the same position can be added
            // again later.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 0 to 2 maps straight to the first, second or third image, matching getCount
            // of 3.
            View view = views.get(position);
            container.addView(view);
            return view;
        }
    }
}
