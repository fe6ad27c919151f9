/*
 * Lists tip texts through the custom view holder hooks of BaseHeaderAdapter.
 * createCustomViewHolder inflates item_clueguide_tips. bindCustomViewHolder puts each tip's
 * content into the row. getSize reports the number of tips.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.TipsBean;

import java.util.List;

public class TipsAdapter extends BaseHeaderAdapter {

    private List<TipsBean> tipsBeanList;
    private Context context;

    public TipsAdapter(Context context, List<TipsBean> tipsBeanList){
        this.context=context;
        this.tipsBeanList=tipsBeanList;
    }

    @Override
    public void bindCustomViewHolder(CustomViewHolder holder, int position) {
        // The cast holds because createCustomViewHolder only ever returns a TipsViewHolder.
        TipsViewHolder tipsViewHolder= (TipsViewHolder) holder;
        // The position is used directly as an index into tipsBeanList.
        TipsBean tipsBean=tipsBeanList.get(position);

        tipsViewHolder.content.setText(tipsBean.getContent());
    }

    @Override
    public CustomViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        View mView= LayoutInflater.from(context).inflate(R.layout.item_clueguide_tips,parent,false);
        TipsViewHolder tipsViewHolder=new TipsViewHolder(mView);
        return tipsViewHolder;
    }

    @Override
    public int getSize() {
        return tipsBeanList.size();
    }

    class TipsViewHolder extends CustomViewHolder{

        private TextView content;

        public TipsViewHolder(View itemView) {
            super(itemView);
            // The root of the tip layout is itself the TextView; any other root would make this
            // cast fail.
            content= (TextView) itemView;
        }
    }
}
