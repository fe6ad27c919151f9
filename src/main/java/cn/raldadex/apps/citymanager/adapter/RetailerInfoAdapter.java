/*
 * Shows the houses of one retailer as list rows, reading everything from the RetailerInfoBean it
 * holds. getCount, getItem and getView all index the same houses list under the bean's data, so
 * row positions map one to one onto that list. getView reuses recycled rows through a ViewHolder
 * kept in the row's tag. It fills in the photo, house name, retailer-and-city line and publish
 * time. Swapping the bean through setRetailerInfoBean changes what later calls read.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.RetailerInfoBean;

import com.nostra13.universalimageloader.core.ImageLoader;

public class RetailerInfoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private RetailerInfoBean retailerInfoBean;

    public RetailerInfoAdapter(Context context, RetailerInfoBean retailerInfoBean) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.retailerInfoBean = retailerInfoBean;
    }

    @Override
    public int getCount() {
        // The row count is the size of the houses list, so the bean, its data and that list must
        // exist before the list view asks for it.
        return retailerInfoBean.getData().getHouses().size();
    }

    @Override
    public Object getItem(int position) {
        return retailerInfoBean.getData().getHouses().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order rather than any house identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view. Its holder is stored as the tag
        // so a recycled row skips the view lookups.
        if (convertView == null) {
            // With a null parent, the layout params of the item root are not created from its
            // layout attributes.
            convertView = layoutInflater.inflate(R.layout.layout_pending_accomplish_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RetailerInfoBean.DataEntity.HousesEntity housesEntity = retailerInfoBean.getData().getHouses().get(position);

        // The shared image loader loads the photo url into the image view using the
        // application-wide display options.
        ImageLoader.getInstance().displayImage(housesEntity.getPhoto_url(), viewHolder.ivHouseIcon, MyApplication.options);
        viewHolder.tvHouseName.setText(housesEntity.getHouse_name());

        // Joins the retailer name from the bean's data with this house's city, e.g. name N and
        // city C give "N,C".
        String author = retailerInfoBean.getData().getRetailer_name() + ","
                + housesEntity.getCity_name();
        viewHolder.tvAuthor.setText(author);

        // The onlined_at string is shown as it comes, with no date formatting.
        String publishTime = housesEntity.getOnlined_at();
        viewHolder.tvPublishTime.setText(publishTime);

        // The number view is hidden on every row. The add-state view is left as the layout sets
        // it.
        viewHolder.tvNumber.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Only replaces the reference. Rows already on screen keep their old content until getView
     * runs for them again.
     */
    public void setRetailerInfoBean(RetailerInfoBean retailerInfoBean) {
        this.retailerInfoBean = retailerInfoBean;
    }

    /**
     * Holds one row's views, filled by ButterKnife in the constructor, so recycled rows need no
     * lookups.
     */
    public static class ViewHolder {

        @Bind(R.id.layout_pending_accomplish_iv_house_icon)
        ImageView ivHouseIcon;

        @Bind(R.id.layout_pending_accomplish_tv_number)
        TextView tvNumber;

        @Bind(R.id.layout_pending_accomplish_tv_house_name)
        TextView tvHouseName;

        @Bind(R.id.layout_pending_accomplish_tv_author)
        TextView tvAuthor;

        @Bind(R.id.layout_pending_accomplish_tv_time)
        TextView tvPublishTime;

        @Bind(R.id.layout_pending_accomplish_tv_add_state)
        TextView tvAddState;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
