/*
 * Holds four observable flags, all starting false, for a restaurant-entry screen to bind to; the
 * constructor only stores the context that the inherited helpers use.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;

public class AddRestaurantViewModel extends BaseModel {

    public ObservableBoolean isClickExample = new ObservableBoolean(false);
    public ObservableBoolean isSaveClick = new ObservableBoolean(false);
    public ObservableBoolean isSubmitClick = new ObservableBoolean(false);
    public ObservableBoolean isSignJumpViewVisible = new ObservableBoolean(false);

    public AddRestaurantViewModel(Context context) {
        this.context = context;
    }
}
