/*
 * Supplies the signing guide's content to ClueGuideModel. It gives three preview pairs, a cartoon
 * caption with four locale-specific images, and three tips, all read by resource name. The shape
 * matches CollectionClueGuide but uses the sign keys and drawables.
 */
package cn.raldadex.apps.citymanager.model;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PreviewBean;
import cn.raldadex.apps.citymanager.bean.ReserveBean;
import cn.raldadex.apps.citymanager.bean.TipsBean;
import cn.raldadex.apps.citymanager.util.Common;

import java.util.ArrayList;
import java.util.List;

public class SignClueGuide extends ClueGuideModel {

    @Override
    public List<PreviewBean> createPreviewBeans() {
        // The order is how to do it, who it is for, and key points. Only the first and third
        // bodies differ from the collection guide.
        List<PreviewBean> previewBeen = new ArrayList<>();

        previewBeen.add(new PreviewBean(getString("new_task_guide_task_how_todo"),
                getString("new_task_guide_task_sign_target")));

        previewBeen.add(new PreviewBean(getString("new_task_guide_task_who_for"),
                getString("new_task_guide_task_currency_for_who")));

        previewBeen.add(new PreviewBean(getString("new_task_guide_task_key_point"),
                getString("new_task_guide_task_sign_key_point")));

        return previewBeen;
    }

    @Override
    public ReserveBean createReserveBean() {
        List<Integer> imageList = new ArrayList<>();

        // The same exact-match rule as the collection guide applies: only "zh-CN" or "zh-TW" gives
        // the cn images, and a null locale throws.
        if(Common.locale.equals("zh-CN") || Common.locale.equals("zh-TW")){
            imageList.add(R.drawable.sign_image_cn_1);
            imageList.add(R.drawable.sign_image_cn_2);
            imageList.add(R.drawable.sign_image_cn_3);
            imageList.add(R.drawable.sign_image_cn_4);
        }else {
            imageList.add(R.drawable.sign_image_en_1);
            imageList.add(R.drawable.sign_image_en_2);
            imageList.add(R.drawable.sign_image_en_3);
            imageList.add(R.drawable.sign_image_en_4);
        }

        // This set has four images against the collection guide's five. Anything that shows them
        // must not assume a fixed count.
        return new ReserveBean(getString("new_task_guide_task_cartoon_sign_guide_word"),imageList);
    }

    @Override
    public List<TipsBean> createTipsBean() {
        // The tips are shown in this order: appointment letter, finding the decision maker, then
        // follow-up.
        List<TipsBean> tipsBeanList = new ArrayList<>();

        tipsBeanList.add(new TipsBean(getString("new_task_guide_task_sign_tips_appointment_letter")));
        tipsBeanList.add(new TipsBean(getString("new_task_guide_task_sign_tips_find_decision_maker")));
        tipsBeanList.add(new TipsBean(getString("new_task_guide_task_sign_tips_keep_follow")));

        return tipsBeanList;
    }
}
