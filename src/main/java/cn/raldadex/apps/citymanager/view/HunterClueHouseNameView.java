/*
 * A house-name view that, after the parent constructor finishes, hides its operate icon, the
 * same-as-English hint and its three name labels, and turns isNeedCheck off. Each constructor runs
 * initClueView right after super, so the parent must have set these fields by then.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;

public class HunterClueHouseNameView extends HunterHouseNameView {

    public HunterClueHouseNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClueView();
    }

    public HunterClueHouseNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClueView();
    }

    public HunterClueHouseNameView(Context context) {
        super(context);
        initClueView();
    }

    /**
     * Runs after the parent constructor, so whatever the parent set for these widgets and for
     * isNeedCheck is overridden here.
     */
    private void initClueView() {
        ivOperateIcon.setVisibility(GONE);
        tvHouseLocalSameEnglish.setVisibility(GONE);
        tvhouseengname.setVisibility(GONE);
        tvhouselocalname.setVisibility(GONE);
        tvhousechnname.setVisibility(GONE);
        isNeedCheck = false;
    }
}
