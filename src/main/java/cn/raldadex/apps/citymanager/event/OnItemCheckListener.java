/*
 * Reports a photo check change with its position, new check state and selected count, returning a
 * boolean.
 */
package cn.raldadex.apps.citymanager.event;

import com.raldadex.library.uploadphoto.bean.Photo;

public interface OnItemCheckListener {
    boolean OnItemCheck(int position, Photo photo, final boolean isCheck, int selectedItemCount);
}
