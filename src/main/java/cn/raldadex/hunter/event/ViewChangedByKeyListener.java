/*
 * Callback that receives a view's changed string value together with its key.
 */
package cn.raldadex.hunter.event;

public interface ViewChangedByKeyListener {

	void onChanged(String key, String value);

}
