/*
 * Shows three refund-policy pages in a ViewPager with a circle indicator and stores the user's
 * choice in the shared TaskDataSet's resource policy as drawback_mode ("1" high, "2" middle, "3"
 * low). init fetches the task data, inflates the three pages, builds the adapter from them, wires
 * the indicator, then attaches click listeners and finally re-applies any mode already saved. The
 * order inside init matters: the adapter copies the page views when it is built, and the
 * preselection works by firing the click listeners. Each page's radio button lives in its own
 * inflated layout, so the click handlers keep only one checked by hand.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.CirclePageIndicatorCycle;

import java.util.ArrayList;

public class AgreementActivity extends BDBaseActivity {
    @BindView(R.id.vp_agreement)
    ViewPager viewPager;
    @BindView(R.id.cpi_agreement)
    CirclePageIndicatorCycle mIndicatorOne;

    AgreementAdapter agreementAdapter;
    RadioButton rbHigh;
    RadioButton rbLow;
    RadioButton rbMiddle;
    ImageView ivHigh;
    ImageView ivLow;
    ImageView ivMiddle;

    /**
     * Page roots inflated in initView; they stay null until then.
     */
    View agreementMiddle;
    View agreementHigh;
    View agreementLow;
    /**
     * Index of the page last selected in the pager, 0 to 2, written by the page-change listener.
     */
    int currentItem = 0;

    /**
     * Serves three prebuilt views instead of creating pages, so the same view objects are added
     * and removed as the user swipes.
     */
    private class AgreementAdapter extends PagerAdapter {
        /**
         * Filled in the order middle, high, low, so page 0 is the middle policy.
         */
        private ArrayList<View> views = new ArrayList<>();
        /**
         * Must equal the size of views; a larger count would make views.get throw for the extra
         * position.
         */
        int count = 3;

        AgreementAdapter() {
            views.add(agreementMiddle);
            views.add(agreementHigh);
            views.add(agreementLow);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching is required because instantiateItem re-adds the same view object later,
            // and a view cannot have two parents.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }
    }

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.refund_policy));
        headerViewModel.isTextRightVisible.set(false);
        // Must be set before initListener and initAgreementSelect, which both dereference it; a
        // missing entry makes initAgreementSelect fail on null.
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        // Runs before the adapter is built because the adapter constructor copies the page fields;
        // built earlier it would hold nulls.
        initView();
        agreementAdapter = new AgreementAdapter();
        viewPager.setAdapter(agreementAdapter);
        mIndicatorOne.setCount(agreementAdapter.getCount());
        mIndicatorOne.setViewPager(viewPager);

        mIndicatorOne.setAlpha(180);
        mIndicatorOne.setSnap(true);
        mIndicatorOne.setCentered(true);

        // indicator color
        mIndicatorOne.setFillColor(ResourceUtils.getColor(R.color.hunter_blue));
        mIndicatorOne.setStrokeColor(ResourceUtils.getColor(R.color.fish_color_gray));
        mIndicatorOne.setTypeId(1);
        // The listener only records the selected position in currentItem.
        mIndicatorOne.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int id) {
                currentItem = id;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Listeners must exist before initAgreementSelect, because it restores the saved mode
        // through performClick.
        initListener();
        initAgreementSelect();


    }

    private void initView() {
        // Inflated with no parent; the adapter attaches each view to the pager when its page is
        // instantiated.
        agreementMiddle = LayoutInflater.from(this).inflate(R.layout.view_agreement_middle, null);
        agreementHigh = LayoutInflater.from(this).inflate(R.layout.view_agreement_high, null);
        agreementLow = LayoutInflater.from(this).inflate(R.layout.view_agreement_low, null);

        rbMiddle = (RadioButton) agreementMiddle.findViewById(R.id.rb_agreement_middle);
        rbHigh = (RadioButton) agreementHigh.findViewById(R.id.rb_agreement_high);
        rbLow = (RadioButton) agreementLow.findViewById(R.id.rb_agreement_low);

        ivMiddle = (ImageView) agreementMiddle.findViewById(R.id.iv_agreement_middle);
        ivHigh = (ImageView) agreementHigh.findViewById(R.id.iv_agreement_high);
        ivLow = (ImageView) agreementLow.findViewById(R.id.iv_agreement_low);
        // The language flag picks which set of agreement images is shown on the three pages.
        if (MyApplication.isChinese) {
            ivMiddle.setImageResource(R.drawable.middleagreement);
            ivHigh.setImageResource(R.drawable.highagreement);
            ivLow.setImageResource(R.drawable.lowagreement);
        } else {
            ivMiddle.setImageResource(R.drawable.image_middle_agreement);
            ivHigh.setImageResource(R.drawable.image_high_agreement);
            ivLow.setImageResource(R.drawable.image_low_agreement);
        }
    }

    private void initListener() {
        // The buttons share no RadioGroup, so each handler unchecks the other two; mapping here is
        // middle to "2", high to "1", low to "3".
        rbMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbHigh.setChecked(false);
                rbLow.setChecked(false);
                taskDataSet.getResourcePolicy().drawback_mode = "2";
            }
        });
        rbHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbMiddle.setChecked(false);
                rbLow.setChecked(false);
                taskDataSet.getResourcePolicy().drawback_mode = "1";
            }
        });
        rbLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbHigh.setChecked(false);
                rbMiddle.setChecked(false);
                taskDataSet.getResourcePolicy().drawback_mode = "3";
            }
        });
    }

    private void initAgreementSelect() {
        // A null or empty mode leaves every button unchecked, and a value other than "1", "2" or
        // "3" matches no case and changes nothing.
        if (!TextUtils.isEmpty(taskDataSet.getResourcePolicy().drawback_mode)) {
            switch (taskDataSet.getResourcePolicy().drawback_mode) {
                case "1":
                    // performClick checks the button and runs its listener, which clears the other
                    // two and writes the same mode back.
                    rbHigh.performClick();
                    break;
                case "2":
                    rbMiddle.performClick();
                    break;
                case "3":
                    rbLow.performClick();
                    break;
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agreement;
    }
}
