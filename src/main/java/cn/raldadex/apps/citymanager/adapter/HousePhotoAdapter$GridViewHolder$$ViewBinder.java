/*
 * Binds GridViewHolder's single gridView field to the content row's grid view and nulls it in
 * unbind. A missing id or a view of the wrong type fails with an error naming the field.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class HousePhotoAdapter$GridViewHolder$$ViewBinder<T extends cn.raldadex.apps.citymanager.adapter.HousePhotoAdapter.GridViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_quotation_gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.activity_quotation_gridview, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
