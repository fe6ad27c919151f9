/*
 * Callback that receives a map from string keys to changed values of type T.
 */
package cn.raldadex.hunter.event;

import java.util.HashMap;

public interface ViewChangedMapListener<T> {

	void onChanged(HashMap<String, T> map);

}
