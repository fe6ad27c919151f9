/*
 * Finds the five views of a photo-category row by resource id and assigns them to the matching
 * CollectPhotoAdapter.ViewHolder fields. ButterKnife.bind in that holder's constructor triggers
 * this. unbind clears every field again.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CollectPhotoAdapter.ViewHolder;
import cn.raldadex.apps.citymanager.view.AllShowGridView;

public class CollectPhotoAdapter$ViewHolder$$ViewBinder<T extends ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the row, and the quoted field name appears
    // in the error. castView then checks the view is of the field's type.
    view = finder.findRequiredView(source, R.id.iv_exampleone, "field 'exampleImageOne'");
    target.exampleImageOne = finder.<ImageView>castView(view, R.id.iv_exampleone, "field 'exampleImageOne'");
    view = finder.findRequiredView(source, R.id.iv_exampletwo, "field 'exampleImageTwo'");
    target.exampleImageTwo = finder.<ImageView>castView(view, R.id.iv_exampletwo, "field 'exampleImageTwo'");
    view = finder.findRequiredView(source, R.id.tv_photodescribe, "field 'tvDescribe'");
    target.tvDescribe = finder.<TextView>castView(view, R.id.tv_photodescribe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.gv_collectphoto, "field 'collectphotoGrid'");
    target.collectphotoGrid = finder.<AllShowGridView>castView(view, R.id.gv_collectphoto, "field 'collectphotoGrid'");
    view = finder.findRequiredView(source, R.id.tv_photocluetitle, "field 'photoclutTitle'");
    target.photoclutTitle = finder.<TextView>castView(view, R.id.tv_photocluetitle, "field 'photoclutTitle'");
  }

  @Override
  public void unbind(T target) {
    // All five fields are reset to null, so the holder no longer refers to the row's views.
    target.exampleImageOne = null;
    target.exampleImageTwo = null;
    target.tvDescribe = null;
    target.collectphotoGrid = null;
    target.photoclutTitle = null;
  }
}
