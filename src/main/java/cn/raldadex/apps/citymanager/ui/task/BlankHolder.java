/*
 * Shows a placeholder message in an empty list row, chosen by comparing the bound ActivityBean's
 * remaining time with its total time.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

public class BlankHolder extends BaseHolder<Object> {
    TextView mTxtDesc;

    public BlankHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void onInitView() {
        mTxtDesc = (TextView)findViewById(R.id.tv_blank_desc);
    }

    @Override
    public void onBind(Object obj) {
        ActivityBean data = (ActivityBean)obj;
        if(data == null){
            mTxtDesc.setText(getActivity().getResources().getString(R.string.translate_3_5_become_firstone));
        }else {
            // A null bean, or time_left below time_total, shows become_firstone; time_left at or
            // above time_total shows unstarted. For example, total 100 with left 100 gives
            // unstarted, and left 40 gives become_firstone.
            if(data.getData().getTime_total() <= data.getData().getTime_left()){
                mTxtDesc.setText(getActivity().getResources().getString(R.string.translate_3_5_unstarted));
            }else {
                mTxtDesc.setText(getActivity().getResources().getString(R.string.translate_3_5_become_firstone));
            }
        }
    }
}
