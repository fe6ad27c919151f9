/*
 * Tracks a set of selected Photo objects through clearing, counting, toggling, membership tests
 * and listing the current selection.
 */
package cn.raldadex.apps.citymanager.event;

import com.raldadex.library.uploadphoto.bean.Photo;

import java.util.List;

public interface Selectable {

    public void clearSelection();

    public int getSelectedItemCount();

    public void toggleSelection(Photo photo);

    public boolean isSelected(Photo photo);

    public List<Photo> getSelectedPhotos();
}
