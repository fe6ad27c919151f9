/*
 * Builds a help panel by inflating a dialog layout into this LinearLayout, binding its views, and
 * filling a ViewPager with three fixed pages (house, photo, bounty layouts) that a circular page
 * indicator tracks. Clicks on the close image and on the more-tips text go to listeners that
 * callers install with the two setters. The click handlers read those fields only when a click
 * happens, so the setters may be called at any time after construction, and an unset listener
 * makes the click do nothing.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.util.ArrayList;

/**
 * 关于帮助的view
 */
public class HelpDialogView extends LinearLayout {

    /**
     * Pages in display order, filled once in initView and shared with HelpAdapter, which adds and
     * removes these same instances rather than inflating new ones.
     */
    ArrayList<View> views = new ArrayList<View>();
    @BindView(R.id.vp_help)
    ViewPager vpHelp;
    @BindView(R.id.tv_moretips)
    TextView tvMoreTips;
    @BindView(R.id.cpi_help)
    CirclePageIndicatorCycle cpiHelp;
    @BindView(R.id.iv_closehelp)
    ImageView ivClosehelp;


    View.OnClickListener moreListener;
    View.OnClickListener closeListener;

    public HelpDialogView(Context context) {
        super(context);
        initView(context);
    }

    public HelpDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setMoreListener(OnClickListener moreListener) {
        this.moreListener = moreListener;
    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Both constructors end here. Binding must come after addView, because the bound ids live in
     * the inflated layout and are looked up under this view.
     */
    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_help, null);
        addView(view);
        ButterKnife.bind(this);

        View helpViewFirst = LayoutInflater.from(context).inflate(R.layout.view_help_house, null);
        View helpViewSecond = LayoutInflater.from(context).inflate(R.layout.view_help_photo, null);
        View helpViewThree = LayoutInflater.from(context).inflate(R.layout.view_help_bounty, null);

        views.add(helpViewFirst);
        views.add(helpViewSecond);
        views.add(helpViewThree);

        HelpAdapter helpAdapter = new HelpAdapter(views);
        vpHelp.setAdapter(helpAdapter);
        // The indicator is set up after the adapter is attached, so its count matches the three
        // pages.
        initPagerIndicator(helpAdapter);

        ivClosehelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( closeListener != null ) {
                    closeListener.onClick(v);
                }
            }
        });

        tvMoreTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( moreListener != null ) {
                    moreListener.onClick(v);
                }
            }
        });
    }

    /**
     * 滑动显示条目
     * @param adapter
     */
    private void initPagerIndicator(PagerAdapter adapter) {
        // The count is taken from the adapter, so adding a page to views also changes the number
        // of indicator dots without any change here.
        cpiHelp.setCount(adapter.getCount());
        cpiHelp.setViewPager(vpHelp);
        cpiHelp.setAlpha(180);
        cpiHelp.setSnap(true);
        cpiHelp.setCentered(true);
        cpiHelp.setFillColor(ResourceUtils.getColor(R.color.black_normal_color));
        cpiHelp.setStrokeColor(ResourceUtils.getColor(R.color.fish_color_gray));
        cpiHelp.setTypeId(1);
    }



    /**
     * Serves pre-built views: instantiateItem attaches the stored view for a position and returns
     * it as the page key, and destroyItem detaches it. isViewFromObject compares by identity
     * because the key and the view are the same object.
     */
    class HelpAdapter extends PagerAdapter {
        private ArrayList<View> views;

        public HelpAdapter(ArrayList<View> viewArray) {
            views = new ArrayList<View>();
            this.views = viewArray;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }
    }
}
