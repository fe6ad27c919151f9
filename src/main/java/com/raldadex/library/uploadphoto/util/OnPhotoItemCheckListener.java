package com.raldadex.library.uploadphoto.util;

import com.raldadex.library.uploadphoto.bean.Photo;

/**
 * 选中或取消选中图片
 */
public interface OnPhotoItemCheckListener {
    /**
     * @param isCheck           点击前是否已选中
     * @param selectedItemCount 点击前已选中的个数
     * @return 是否允许改变选中状态
     */
    boolean OnItemCheck(int position, Photo photo, boolean isCheck, int selectedItemCount);
}
