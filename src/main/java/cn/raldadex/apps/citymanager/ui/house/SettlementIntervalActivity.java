/*
 * Lets the user pick how a house's rent is settled: monthly or by day. init reads the house id
 * from the launching intent and loads the HouseBean. It copies its agreement and settlementMode,
 * then builds the pager pages, the indicator and the radio button listeners from those two values.
 * Each listener unchecks the other buttons and writes transfer_cycle into the in-memory bean: 2
 * means monthly, 1 means by day. save then persists the bean through the DAO. agreement and
 * settlementMode must be read before the adapter is created and before addListener runs, because
 * both branch on them.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.view.CirclePageIndicatorCycle;

import java.util.ArrayList;

public class SettlementIntervalActivity extends BaseActivity {
    /**
     * Passed to setResult when saving, so the caller can tell that this screen finished with a
     * save.
     */
    private final static int RESULT_CODE = 103;
    private RadioButton rbByMonth, rbFlexibleByDay, rbMediumByDay, rbStrictnessByDay;
    private int agreement;  //协议
    private int settlementMode; //1、2:只能按天结算,0:月或天的结算方式都可选择
    @Bind(R.id.settlement_interval_view_pager_container)
    ViewPager viewPager;
    private SettlementIntervalAdapter settlementIntervalAdapter;
    /**
     * Each page is inflated once in init. The adapter hands these same instances to the pager, and
     * only the ones it picked are ever shown.
     */
    private View settlementMonth, settlementMedium, settlementStrictness, settlementFlexible, settlementUnableMonth;
    @Bind(R.id.settlement_interval_circle_page_indicator_cycle_container)
    CirclePageIndicatorCycle circlePageIndicatorCycle;
    private HouseBean houseBean;
    private HouseBeanDao houseBeanDao;
    /**
     * Stays 0 when the intent carries no extras.
     */
    private int houseId;

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.settlement_interval_top_bar_title_name));
        // Inflated with no parent so that instantiateItem can attach the pages to the pager later.
        settlementMonth = LayoutInflater.from(this).inflate(R.layout.view_settlement_by_month, null);
        settlementMedium = LayoutInflater.from(this).inflate(R.layout.view_settlement_medium_by_day, null);
        settlementStrictness = LayoutInflater.from(this).inflate(R.layout.view_settlement_strictness_by_day, null);
        settlementFlexible = LayoutInflater.from(this).inflate(R.layout.view_settlement_flexible_by_day, null);
        settlementUnableMonth = LayoutInflater.from(this).inflate(R.layout.view_settlement_unable_by_month, null);
        // Each radio button sits on its own pager page rather than in a shared RadioGroup. The
        // listeners below therefore uncheck the other buttons by hand.
        rbByMonth = (RadioButton) settlementMonth.findViewById(R.id.view_settlement_rb_by_month);
        rbMediumByDay = (RadioButton) settlementMedium.findViewById(R.id.view_settlement_rb_medium_by_day);
        rbStrictnessByDay = (RadioButton) settlementStrictness.findViewById(R.id.view_settlement_rb_strictness_by_day);
        rbFlexibleByDay = (RadioButton) settlementFlexible.findViewById(R.id.view_settlement_rb_flexible_by_day);
        Bundle b = getIntent().getExtras();
        if (b != null)
            houseId = b.getInt("HOUSEID", 0);
        houseBeanDao = new HouseBeanDao();
        houseBean = houseBeanDao.findHouse(houseId);
        // Both values must be set before the adapter constructor and addListener run, since both
        // read them.
        agreement = houseBean.getAgreement();
        settlementMode = houseBean.getSettlement_mode();
        settlementIntervalAdapter = new SettlementIntervalAdapter();
        viewPager.setAdapter(settlementIntervalAdapter);
        // The page count comes from the adapter. For example, settlementMode 0 with agreement 2
        // gives two pages: month, then medium.
        circlePageIndicatorCycle.setCount(settlementIntervalAdapter.getCount());
        circlePageIndicatorCycle.setViewPager(viewPager);
        circlePageIndicatorCycle.setAlpha(180);
        circlePageIndicatorCycle.setSnap(true);
        circlePageIndicatorCycle.setCentered(true);
        circlePageIndicatorCycle.setFillColor(this.getResources().getColor(R.color.hunter_blue));
        circlePageIndicatorCycle.setStrokeColor(this.getResources().getColor(R.color.fish_color_gray));
        circlePageIndicatorCycle.setTypeId(1);
        // Listeners are registered before performClick. The preselection then runs the same
        // onClick that unchecks the other buttons.
        addListener();
        // The stored transfer_cycle picks the button to preselect. A value of 2 selects the month
        // button. A value of 1 selects the day button matching the agreement: 2 medium, 1 strict,
        // 3 flexible.
        if (houseBean.getTransfer_cycle() == 2)
            rbByMonth.performClick();
        else if (houseBean.getTransfer_cycle() == 1) {
            if (2 == agreement)
                rbMediumByDay.performClick();
            else if (1 == agreement)
                rbStrictnessByDay.performClick();
            else if (3 == agreement)
                rbFlexibleByDay.performClick();
        }
    }

    private void addListener() {
        // Modes 1 and 2 wire only the day button. Mode 0 wires the day button and the month
        // button. Any other mode registers no listener.
        if (1 == settlementMode || 2 == settlementMode)
            setClickListener();
        else if (settlementMode == 0) {
            setClickListener();
            rbByMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every day option so that only the month choice stays checked across
                    // the separate pages.
                    rbFlexibleByDay.setChecked(false);
                    rbMediumByDay.setChecked(false);
                    rbStrictnessByDay.setChecked(false);
                    houseBean.setTransfer_cycle(2);
                }
            });
        }
    }

    private void setClickListener() {
        // Only the day button for the current agreement gets a listener, matching the single day
        // page the adapter adds.
        if (2 == agreement) {
            rbMediumByDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbByMonth.setChecked(false);
                    rbFlexibleByDay.setChecked(false);
                    rbStrictnessByDay.setChecked(false);
                    // Every day option stores transfer_cycle 1. Which day rule applies is implied
                    // by the agreement, which this screen leaves unchanged.
                    houseBean.setTransfer_cycle(1);

                }
            });
        } else if (1 == agreement) {
            rbStrictnessByDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbByMonth.setChecked(false);
                    rbFlexibleByDay.setChecked(false);
                    rbMediumByDay.setChecked(false);
                    houseBean.setTransfer_cycle(1);
                }
            });
        } else if (3 == agreement) {
            rbFlexibleByDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbByMonth.setChecked(false);
                    rbMediumByDay.setChecked(false);
                    rbStrictnessByDay.setChecked(false);
                    houseBean.setTransfer_cycle(1);
                }
            });
        }
    }

    @Override
    public boolean save() {
        // Writes whatever transfer_cycle the listeners last set, and reports success without
        // checking the update.
        houseBeanDao.update(houseBean);
        setResult(RESULT_CODE);
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_settlement_interval;
    }

    public class SettlementIntervalAdapter extends PagerAdapter {
        /**
         * The order of this list sets the page positions in the pager.
         */
        private ArrayList<View> views = new ArrayList<>();
        /**
         * The starting value is replaced in the constructor by the real page count.
         */
        private int count = 2;

        public SettlementIntervalAdapter() {
            // Modes 1 and 2 show the day page first, then the page stating monthly settlement is
            // unavailable. Mode 0 shows the month page first, then the day page. An agreement
            // outside 1–3 leaves only one page. A mode outside 0–2 leaves none.
            if (1 == settlementMode || 2 == settlementMode) {
                if (2 == agreement) {
                    views.add(settlementMedium);
                } else if (1 == agreement) {
                    views.add(settlementStrictness);
                } else if (3 == agreement) {
                    views.add(settlementFlexible);
                }
                views.add(settlementUnableMonth);
            } else if (settlementMode == 0) {
                views.add(settlementMonth);
                if (2 == agreement) {
                    views.add(settlementMedium);
                } else if (1 == agreement) {
                    views.add(settlementStrictness);
                } else if (3 == agreement) {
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
            // Each page's view is itself the key object returned by instantiateItem.
            return view == ((View) object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view only from the container. It stays in views, so the same instance
            // can be added again later.
            container.removeView(((View) object));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the prebuilt view for this position instead of creating a new one.
            View view = views.get(position);
            container.addView(view);
            return view;
        }
    }
}
