/*
 * Row with no data of its own that forwards any tap on it to NewFishActivity's onClick, passing
 * the tapped view.
 */
package cn.raldadex.apps.citymanager.ui.newfish.holder;

import android.view.View;

import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.newfish.NewFishActivity;

public class NewFishMoreItemHolder extends BaseHolder<String> implements View.OnClickListener {

    public NewFishMoreItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        rootView.setOnClickListener(this);
    }

    /**
     * Nothing is shown from the string, so binding leaves the row as inflated.
     */
    @Override
    public void onBind(String data) {

    }

    @Override
    public void onClick(View v) {
        // In any other host activity the tap is dropped.
        if (getActivity() instanceof NewFishActivity) {
            ((NewFishActivity) getActivity()).onClick(v);
        }
    }
}
