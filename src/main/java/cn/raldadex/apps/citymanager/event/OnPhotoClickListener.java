/*
 * Declares a click callback that receives the clicked View and its position.
 */
package cn.raldadex.apps.citymanager.event;

import android.view.View;

public interface OnPhotoClickListener {

    public void onClick(View v, int position);

}
