/*
 * Binds SearchPoiActivity's image, input and recycler fields to views found by id in the given
 * root, after the base binding has run, and sets those fields back to null on unbind. Butter
 * Knife's findRequiredViewAsType throws, naming the field in its message, when a view is missing
 * or has the wrong type.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class SearchPoiActivity_ViewBinding<T extends SearchPoiActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SearchPoiActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mSearchPoiImg = Utils.findRequiredViewAsType(source, R.id.search_poi_search, "field 'mSearchPoiImg'", ImageView.class);
    target.mSearchPoiInput = Utils.findRequiredViewAsType(source, R.id.search_poi_input, "field 'mSearchPoiInput'", EditText.class);
    target.mSearchPoiRecycler = Utils.findRequiredViewAsType(source, R.id.search_poi_recycler_view, "field 'mSearchPoiRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), and the fields are then cleared
    // through that local.
    T target = this.target;

    super.unbind();

    target.mSearchPoiImg = null;
    target.mSearchPoiInput = null;
    target.mSearchPoiRecycler = null;
  }
}
