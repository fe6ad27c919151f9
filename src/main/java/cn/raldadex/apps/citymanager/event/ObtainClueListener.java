/*
 * Declares a callback that is handed the nested ObtainClueBean after a clue is gained.
 */
package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean;

public interface ObtainClueListener {
    void afterGainClue(ObtainClueRespBean.ObtainClueBean response);
}
