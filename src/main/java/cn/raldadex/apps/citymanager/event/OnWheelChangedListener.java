package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.view.WheelView;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever current wheel positions is changed:
 * oldValue and newValue represents old and new position accordingly
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
