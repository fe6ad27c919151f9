/*
 * Declares a single accessor through which an implementer hands back its Clue.
 */
package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.bean.response.Clue;

/**
 * marker点击弹出view的一些参数
 */
public interface BaseMarkerView {
    Clue getClue();
}
