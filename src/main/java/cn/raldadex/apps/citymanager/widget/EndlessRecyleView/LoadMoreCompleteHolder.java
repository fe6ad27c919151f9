/*
 * View holder for the end-of-list row, showing a fixed localized message framed by tildes.
 */
package cn.raldadex.apps.citymanager.widget.EndlessRecyleView;

import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

public class LoadMoreCompleteHolder extends BaseHolder {

    private TextView completeText;

    public LoadMoreCompleteHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onInitView() {
        completeText = (TextView) itemView.findViewById(R.id.tv_load_complete);
    }

    @Override
    public void onBind(Object data) {
        // The bound data is ignored; completeText is assigned only in onInitView, so that must run
        // before this.
        completeText.setText("~ "+context.getString(R.string.translate_3_5_page_end)+" ~");
    }
}
