/*
 * Callback for a tap on a photo view, with the item's position.
 */
package com.raldadex.library.uploadphoto.util;

import android.view.View;

/**
 * 点击图片
 */
public interface OnPhotoClickListener {
    void onClick(View view, int position);
}
