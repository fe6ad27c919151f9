package cn.raldadex.apps.citymanager.view;

public interface IconPagerAdapter {
	/**
	 * Get the icon resource for a page.
	 */
	int getIconResId();
	/**
	 * Get the icon resource for a selected page.
	 */
	int getIconSelectResId();
	
	/**
	 * Number of pages this adapter provides.
	 */
	int getCount();
}
