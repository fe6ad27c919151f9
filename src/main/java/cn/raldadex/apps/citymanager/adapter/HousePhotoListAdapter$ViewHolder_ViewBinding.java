/*
 * Binds the eight views of one house-photo row onto a ViewHolder and later releases them. The
 * constructor looks each view up by id in the row's root and writes it into the holder's matching
 * field, and unbind clears those same fields. Construction must come first, and unbind may run
 * only once because it drops the held target after clearing.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.AllShowGridView;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;

public class HousePhotoListAdapter$ViewHolder_ViewBinding<T extends HousePhotoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HousePhotoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or the view has another type, so a layout edit shows up here rather than as a later
    // null.
    target.rlyTitleContainer = Utils.findRequiredViewAsType(source, R.id.rly_title_container, "field 'rlyTitleContainer'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_ctripphoto_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_ctripphoto_subtitle, "field 'subTitle'", TextView.class);
    target.ivTitleHelp = Utils.findRequiredViewAsType(source, R.id.iv_titlehelp, "field 'ivTitleHelp'", ImageView.class);
    target.ivSubTitleHelp = Utils.findRequiredViewAsType(source, R.id.iv_subtitlehelp, "field 'ivSubTitleHelp'", ImageView.class);
    target.rlySubContainer = Utils.findRequiredViewAsType(source, R.id.rly_subTitleContainer, "field 'rlySubContainer'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_ctrip_photos, "field 'gridView'", AllShowGridView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.flicker_photo_layout, "field 'photoLayout'", FlickerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyTitleContainer = null;
    target.title = null;
    target.subTitle = null;
    target.ivTitleHelp = null;
    target.ivSubTitleHelp = null;
    target.rlySubContainer = null;
    target.gridView = null;
    target.photoLayout = null;

    this.target = null;
  }
}
