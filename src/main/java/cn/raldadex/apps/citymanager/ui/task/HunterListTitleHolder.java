/*
 * Shows the list's header row: the clue name the activity copied into the response and the hunter
 * count from page 1.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

public class HunterListTitleHolder extends BaseHolder<Object> {
    private TextView mTxtTitle;
    private TextView mTxtCount;

    public HunterListTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mTxtTitle = (TextView) findViewById(R.id.tv_hunter_list_title);
        mTxtCount = (TextView) findViewById(R.id.tv_hunter_list_count);
    }

    @Override
    public void onBind(Object o) {
        // Bound with the whole response, not a single hunter.
        HunterListBean entity = (HunterListBean) o;
        mTxtTitle.setText(entity.getData().getClue_name());
        // The count is followed by a fixed suffix, e.g. 12 displays as "12人参与".
        mTxtCount.setText(entity.getData().getHunter_count() + "人参与");
    }
}
