package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.view.WheelView;

/**
 * Wheel clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked
 * New wheel position is set
 */
public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
