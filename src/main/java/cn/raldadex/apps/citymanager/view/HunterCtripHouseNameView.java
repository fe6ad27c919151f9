/*
 * A house-name view that makes the name tip visible once the parent constructor has finished. Each
 * constructor calls initCtripView after super.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;

public class HunterCtripHouseNameView extends HunterHouseNameView {
    public HunterCtripHouseNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCtripView();
    }

    public HunterCtripHouseNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCtripView();
    }

    public HunterCtripHouseNameView(Context context) {
        super(context);
        initCtripView();
    }


    /**
     * Overrides whatever visibility the parent constructor gave tvHouseNameTip.
     */
    private void initCtripView() {
        tvHouseNameTip.setVisibility(VISIBLE);
    }

}
