/*
 * Callback that receives the index of the tapped banner page.
 */
package cn.raldadex.apps.citymanager.ui.fiiishdetail;

public interface OnPhotoClickListener {
    void onClick(int position);
}
