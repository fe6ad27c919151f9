/*
 * Connects the photo picker screen's views to its fields once the base binder has run. It looks up
 * four required views by id and casts each into the matching field on the target. It also attaches
 * a debounced click listener to the directory-choice container that calls
 * photoDirectoryContainerClick. unbind clears those four fields after the base unbind.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class PhotoPickerActivity$$ViewBinder<T extends PhotoPickerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields it handles are set before this class's.
    super.bind(finder, target, source);

    View view;
    // findRequiredView uses the description string in its error if the id is absent; castView then
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.activity_pick_recycler_view_container, "field 'photoRecyclerView'");
    target.photoRecyclerView = finder.castView(view, R.id.activity_pick_recycler_view_container, "field 'photoRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_pick_tv_photo_number, "field 'tvPhotoNumber'");
    target.tvPhotoNumber = finder.castView(view, R.id.activity_pick_tv_photo_number, "field 'tvPhotoNumber'");
    view = finder.findRequiredView(source, R.id.activity_pick_rl_bottom_choice_photo_directory_container, "field 'rlBottomChoicePhotoDirectory'");
    target.rlBottomChoicePhotoDirectory = finder.castView(view, R.id.activity_pick_rl_bottom_choice_photo_directory_container, "field 'rlBottomChoicePhotoDirectory'");
    view = finder.findRequiredView(source, R.id.activity_pick_tv_photo_directory_name, "field 'tvPhotoDirectoryName'");
    target.tvPhotoDirectoryName = finder.castView(view, R.id.activity_pick_tv_photo_directory_name, "field 'tvPhotoDirectoryName'");
    // This view is looked up only to attach the listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.activity_pick_rl_photo_directory_choice_container, "method 'photoDirectoryContainerClick'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not open and close the dialog at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.photoDirectoryContainerClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views once unbound.
    target.photoRecyclerView = null;
    target.tvPhotoNumber = null;
    target.rlBottomChoicePhotoDirectory = null;
    target.tvPhotoDirectoryName = null;
  }
}
