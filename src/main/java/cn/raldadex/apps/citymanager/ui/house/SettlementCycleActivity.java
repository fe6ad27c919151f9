/*
 * Shows the settlement-cycle choices for the current contract task as swipeable pages and writes
 * the chosen cycle back onto contractTaskBean.resource_policy. init reads the settlement mode and
 * drawback mode, inflates every page up front, hands the applicable ones to a ViewPager adapter,
 * attaches click listeners, and then simulates a click on the option matching the stored
 * settlement_circle. The radio buttons live in separate inflated layouts, so their listeners
 * uncheck one another by hand, and each listener stores "M" or "D" into settlement_circle.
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
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.CirclePageIndicatorCycle;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 支付周期界面
 */
public class SettlementCycleActivity extends BDBaseActivity {
    @BindView(R.id.settlement_interval_view_pager_container)
    ViewPager viewPager;
    @BindView(R.id.settlement_interval_circle_page_indicator_cycle_container)
    CirclePageIndicatorCycle circlePageIndicatorCycle;
    private RadioButton rbByMonth; //结算周期按月
    private RadioButton rbMediumByDay;//结算周期按日中等推广
    private RadioButton rbStrictnessByDay;//结算周期按日严格推广
    private RadioButton rbFlexibleByDay;//结算周期按日灵活推广
    private View settlementMonth; // 结算周期按月
    private View settlementMedium; // 结算周期按日中等推广
    private View settlementStrictness; // 结算周期按日严格推广
    private View settlementFlexible; // 结算周期按日灵活推广
    private View settlementUnableMonth; //无法按月结算
    /**
     * Payment channel from resource_policy. "VCC" and "PAYONEER" get a by-day page plus the
     * unable-by-month page, and "MANUAL" gets a by-month page plus a by-day page.
     */
    private String settlementMode;
    /**
     * Drawback mode code from resource_policy, where "1" is strict, "2" is medium and "3" is
     * flexible. It decides which single by-day page, and which by-day listener, exist.
     */
    private String agreement;
    private ImageView ivMedium, ivStrict, ivFlexible;
    private TextView tvMediumTitle, tvStrictnessTitle, tvFlexibleTitle;

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.payment_interval));
        agreement = contractTaskBean.resource_policy.drawback_mode;
        settlementMode = contractTaskBean.resource_policy.settlement_mode;
        // initView must run before the adapter is built, because the adapter constructor reads the
        // inflated page fields.
        initView();
        SettlementIntervalAdapter settlementIntervalAdapter = new SettlementIntervalAdapter();
        viewPager.setAdapter(settlementIntervalAdapter);
        // The indicator count comes from the adapter. It is 2 when both pages apply, 1 when
        // agreement matches no code, and 0 for an unrecognised mode.
        circlePageIndicatorCycle.setCount(settlementIntervalAdapter.getCount());
        circlePageIndicatorCycle.setViewPager(viewPager);
        circlePageIndicatorCycle.setAlpha(180);
        circlePageIndicatorCycle.setSnap(true);
        circlePageIndicatorCycle.setCentered(true);
        circlePageIndicatorCycle.setFillColor(ResourceUtils.getColor(R.color.hunter_blue));
        circlePageIndicatorCycle.setStrokeColor(ResourceUtils.getColor(R.color.fish_color_gray));
        circlePageIndicatorCycle.setTypeId(1);
        // Listeners are attached before updateSettlementCycle so that the simulated performClick
        // runs them, clears the sibling buttons and rewrites settlement_circle.
        addListener();
        updateSettlementCycle();
    }

    private void updateSettlementCycle() {
        String settlementCircle = contractTaskBean.resource_policy.settlement_circle;
        // A null or empty settlement_circle leaves every button unchecked, and values other than
        // "M" and "D" are ignored.
        if (!TextUtils.isEmpty(settlementCircle)) {
            switch (settlementCircle) {
                case "M": // 按月
                    // rbByMonth has a listener only in MANUAL mode, so in other modes this click
                    // only checks the button.
                    rbByMonth.performClick();

                    break;
                case "D": // 按日
                    setSettlementCycle();
                    break;
            }
        }
    }

    /**
     * 设置按日的结算周期对应的索引位置
     */
    private void setSettlementCycle() {

        // Only the button matching agreement is clicked, which is the same by-day page the adapter
        // shows. An unmatched code selects nothing.
        if ("2".equals(agreement)) { // 中等推广
            rbMediumByDay.performClick();

        } else if ("1".equals(agreement)) { // 严格推广
            rbStrictnessByDay.performClick();

        } else if ("3".equals(agreement)) { // 灵活推广
            rbFlexibleByDay.performClick();
        }
    }

    private void initView() {
        // Each page is inflated without a parent so the adapter can attach it to the ViewPager
        // later.
        settlementMonth = LayoutInflater.from(this).inflate(R.layout.view_settlement_by_month, null);
        settlementMedium = LayoutInflater.from(this).inflate(R.layout.view_settlement_medium_by_day, null);
        settlementStrictness = LayoutInflater.from(this).inflate(R.layout.view_settlement_strictness_by_day, null);
        settlementFlexible = LayoutInflater.from(this).inflate(R.layout.view_settlement_flexible_by_day, null);
        settlementUnableMonth = LayoutInflater.from(this).inflate(R.layout.view_settlement_unable_by_month, null);
        rbByMonth = (RadioButton) settlementMonth.findViewById(R.id.view_settlement_rb_by_month);
        rbMediumByDay = (RadioButton) settlementMedium.findViewById(R.id.view_settlement_rb_medium_by_day);
        rbStrictnessByDay = (RadioButton) settlementStrictness.findViewById(R.id.view_settlement_rb_strictness_by_day);
        rbFlexibleByDay = (RadioButton) settlementFlexible.findViewById(R.id.view_settlement_rb_flexible_by_day);
        ivMedium = (ImageView) settlementMedium.findViewById(R.id.transfer_iv_medium);
        ivStrict = (ImageView) settlementStrictness.findViewById(R.id.transfer_iv_strictness);
        ivFlexible = (ImageView) settlementFlexible.findViewById(R.id.transfer_iv_flexible);
        tvMediumTitle = (TextView) settlementMedium.findViewById(R.id.view_settlement_tv_medium_by_day_title);
        tvStrictnessTitle = (TextView) settlementStrictness.findViewById(R.id.view_settlement_tv_strictness_by_day_title);
        tvFlexibleTitle = (TextView) settlementFlexible.findViewById(R.id.view_settlement_tv_flexible_by_day);
        // MessageFormat puts the given string into argument {0} of the agreement_tips template,
        // and each by-day page gets its own value.
        tvMediumTitle.setText(MessageFormat.format(context.getResources().getString(R.string.agreement_tips), "2"));
        tvStrictnessTitle.setText(MessageFormat.format(context.getResources().getString(R.string.agreement_tips), "7"));
        tvFlexibleTitle.setText(MessageFormat.format(context.getResources().getString(R.string.agreement_tips), "2"));
        // MyApplication.isChinese chooses between two sets of illustrations for the three by-day
        // pages.
        if (MyApplication.isChinese) {
            ivMedium.setImageResource(R.drawable.settlement_interval_medium_by_day_icon);
            ivStrict.setImageResource(R.drawable.settlement_interval_strictness_by_day_icon);
            ivFlexible.setImageResource(R.drawable.settlement_interval_flexible_by_day);
        } else {
            ivMedium.setImageResource(R.drawable.image_transfer_medium);
            ivStrict.setImageResource(R.drawable.image_transfer_strictness);
            ivFlexible.setImageResource(R.drawable.image_transfer_flexible);
        }
    }


    private void addListener() {
        // settlementMode must be non-null here, because a switch on a null String throws
        // NullPointerException. Unrecognised modes get no listeners at all.
        switch (settlementMode) {
            case "VCC":
            case "PAYONEER":
                // VCC and PAYONEER attach only the by-day listener, since they have no by-month
                // page.
                setClickListener();
                break;
            case "MANUAL":
                setClickListener();
                // Choosing by month unchecks all three by-day buttons, because they sit in
                // separate layouts with no shared RadioGroup.
                rbByMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rbFlexibleByDay.setChecked(false);
                        rbMediumByDay.setChecked(false);
                        rbStrictnessByDay.setChecked(false);
                        contractTaskBean.resource_policy.settlement_circle = "M";
                    }
                });
                break;
            default:
                break;
        }
    }

    private void setClickListener() {
        // Only the by-day button for the current agreement code gets a listener, matching the one
        // by-day page the adapter shows.
        if ("2".equals(agreement)) {
            rbMediumByDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbByMonth.setChecked(false);
                    rbFlexibleByDay.setChecked(false);
                    rbStrictnessByDay.setChecked(false);
                    // Every by-day listener stores "D". The three variants differ only in which
                    // siblings they uncheck, and agreement itself is left unchanged.
                    contractTaskBean.resource_policy.settlement_circle = "D";
                }
            });
        } else if ("1".equals(agreement)) {
            rbStrictnessByDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbByMonth.setChecked(false);
                    rbFlexibleByDay.setChecked(false);
                    rbMediumByDay.setChecked(false);
                    contractTaskBean.resource_policy.settlement_circle = "D";
                }
            });
        } else if ("3".equals(agreement)) {
            rbFlexibleByDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbByMonth.setChecked(false);
                    rbMediumByDay.setChecked(false);
                    rbStrictnessByDay.setChecked(false);
                    contractTaskBean.resource_policy.settlement_circle = "D";
                }
            });
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_settlement_interval;
    }

    private class SettlementIntervalAdapter extends PagerAdapter {
        /**
         * Pages in display order, chosen once in the constructor from settlementMode and
         * agreement.
         */
        private ArrayList<View> views = new ArrayList<View>();
        /**
         * Always overwritten by the constructor with views.size().
         */
        private int count = 2;

        SettlementIntervalAdapter() {
            // For example, VCC with agreement "1" yields [strictness, unable-by-month] with count
            // 2, and MANUAL with agreement "3" yields [month, flexible].
            if ("VCC".equals(settlementMode) || "PAYONEER".equals(settlementMode)) {
                if ("2".equals(agreement)) {
                    views.add(settlementMedium);
                } else if ("1".equals(agreement)) {
                    views.add(settlementStrictness);
                } else if ("3".equals(agreement)) {
                    views.add(settlementFlexible);
                }
                views.add(settlementUnableMonth);

            } else if ("MANUAL".equals(settlementMode)) {
                views.add(settlementMonth);
                if ("2".equals(agreement)) {
                    views.add(settlementMedium);
                } else if ("1".equals(agreement)) {
                    views.add(settlementStrictness);
                } else if ("3".equals(agreement)) {
                    views.add(settlementFlexible);
                }
            }
            count = views.size();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removal is required because instantiateItem re-adds the same pre-inflated View,
            // and a View can have only one parent.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are never recreated, and position indexes directly into views.
            View view = views.get(position);
            container.addView(view);
            return view;
        }
    }

}
