/*
 * Connects the four views of one photo-directory row to the matching ViewHolder fields, and clears
 * them again. The ViewHolder constructor calls ButterKnife.bind(this, view), which leads here with
 * that row as the source. bind looks up each view by id and casts it to the field's type. Only
 * after that can getView set the name, the count, the selection mark and the thumbnail. unbind
 * sets the same four fields back to null.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class PhotoDirectoryChoiceAdapter$ViewHolder$$ViewBinder<T extends cn.raldadex.apps.citymanager.adapter.PhotoDirectoryChoiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from the row layout, or the view has the wrong
   * type, the bind stops with an error that quotes the field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_photo_directory_choice_item_view_iv_icon, "field 'ivDirectoryIcon'");
    target.ivDirectoryIcon = finder.castView(view, R.id.layout_photo_directory_choice_item_view_iv_icon, "field 'ivDirectoryIcon'");
    view = finder.findRequiredView(source, R.id.layout_photo_directory_choice_item_view_tv_directory_name, "field 'tvDirectoryName'");
    target.tvDirectoryName = finder.castView(view, R.id.layout_photo_directory_choice_item_view_tv_directory_name, "field 'tvDirectoryName'");
    view = finder.findRequiredView(source, R.id.layout_photo_directory_choice_item_view_tv_photo_number, "field 'tvDirectoryNumber'");
    target.tvDirectoryNumber = finder.castView(view, R.id.layout_photo_directory_choice_item_view_tv_photo_number, "field 'tvDirectoryNumber'");
    view = finder.findRequiredView(source, R.id.layout_photo_directory_choice_item_view_iv_selected_icon, "field 'ivSelectedIcon'");
    target.ivSelectedIcon = finder.castView(view, R.id.layout_photo_directory_choice_item_view_iv_selected_icon, "field 'ivSelectedIcon'");
  }

  /**
   * After this runs, the holder no longer refers to the row's views, and any getView call on it
   * would hit null fields.
   */
  @Override public void unbind(T target) {
    target.ivDirectoryIcon = null;
    target.tvDirectoryName = null;
    target.tvDirectoryNumber = null;
    target.ivSelectedIcon = null;
  }
}
