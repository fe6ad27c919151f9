/*
 * Sets up the base bindings, then looks up the current-city text, the status text and the country
 * list by id and stores them in the activity's fields, failing if any is missing. On unbind, it
 * runs the base unbind and then clears those three fields.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CountryListActivity_ViewBinding<T extends CountryListActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public CountryListActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        target.tvCurCityStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_city_status, "field 'tvCurCityStatus'", TextView.class);
        target.lvCountryList = Utils.findRequiredViewAsType(source, R.id.lv_country_list, "field 'lvCountryList'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.tvCurrentCity = null;
        target.tvCurCityStatus = null;
        target.lvCountryList = null;
    }
}
