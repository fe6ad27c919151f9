package cn.raldadex.apps.citymanager.view;

import android.support.v4.view.ViewPager;

/**
 * The indicator is itself a page change listener. setOnPageChangeListener registers a second
 * listener that receives forwarded events.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * Bind the indicator to a ViewPager.
	 *
	 */
	void setViewPager(ViewPager view);

	/**
	 * Bind the indicator to a ViewPager.
	 *
	 */
	void setViewPager(ViewPager view, int initialPosition);

	/**
	 * <p>Set the current page of both the ViewPager and indicator.</p>
	 *
	 */
	void setCurrentItem(int item);

	/**
	 * Set a page change listener which will receive forwarded events.
	 */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * Notify the indicator that the fragment list has changed.
	 */
	void notifyDataSetChanged();
}
