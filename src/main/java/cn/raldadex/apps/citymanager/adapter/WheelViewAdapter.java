package cn.raldadex.apps.citymanager.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the views a wheel shows, one per item index, and a separate view for positions that
 * have no item.
 */
public interface WheelViewAdapter {

	/**
	 * 返回Wheel数量
	 * 
	 * @return the items count
	 */
	public int getItemsCount();

	/**
	 * 得到给定indx下的数据
	 * 
	 * @param index
	 *            the item index
	 * @param cachedView
	 *            the old view for reusing if possible
	 * @param parent
	 *            the parent that this view will eventually be attached to
	 * @return the wheel view
	 */
	public View getItem(int index, View cachedView, ViewGroup parent);

	/**
	 * Returns the view for a position without an item; cachedView may be reused as it is in
	 * getItem.
	 */
	public View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 * 
	 * @param observer
	 *            the object that gets notified when the data set changes.
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this
	 * adapter via {@link #registerDataSetObserver}.
	 * 
	 * @param observer
	 *            the object to unregister.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);

}
