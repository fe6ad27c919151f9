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
import cn.raldadex.apps.citymanager.bean.response.PublishedHouseBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.MessageFormat;

/**
 * Lists published house entries taken from the data list of one response bean. The bean and its
 * list must be non-null for any count or row lookup.
 */
public class PublishedHouseInfoAdapter extends BaseAdapter{

    private PublishedHouseBean publishedHouseBean;
    private LayoutInflater layoutInflater;
    private EditClickListener editClickListener;
    private Context context;
    public PublishedHouseInfoAdapter(Context context, PublishedHouseBean publishedHouseBean){
        this.publishedHouseBean = publishedHouseBean;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        return publishedHouseBean.getData().size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        return publishedHouseBean.getData().get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions, not entry ids, so they do not follow an entry that moves.
        return position;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters using
     * LayoutParams.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view
     *                    we want.
     * @param convertView The old view to reuse, if possible. Note: You should check
     *                    that this view is non-null and of an appropriate type before using.
     *                    If it is not possible to convert this view to display the correct data,
     *                    this method can create a new view.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate only when no recycled row is offered. The holder rides in the tag so a reused
        // row keeps its views.
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.layout_pending_accomplish_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PublishedHouseBean.DataEntity data = publishedHouseBean.getData().get(position);

        // The house label is set first on every bind. Rows are recycled, so a row that last showed
        // a photo clue would otherwise keep that label.
        viewHolder.clueType.setText(context.getResources().getString(R.string.houseclue));
        // The type must be non-null; any value other than "photo_clue" shows the house label.
        if(data.getType().equals("photo_clue")){
            viewHolder.clueType.setText(context.getResources().getString(R.string.photoclue));
        }
        // Uses the shared display options from the application class for every row.
        ImageLoader.getInstance().displayImage(data.getPhoto_url(),
                viewHolder.ivHouseIcon,
                MyApplication.options
        );

        viewHolder.tvHouseName.setText(data.getEnglish_name());
        // Retailer and city are joined with a comma, as in "name,city". A null part shows as the
        // text "null".
        String author = data.getRetailer_name() + "," + data.getCity_name();
        viewHolder.tvAuthor.setText(author);
        viewHolder.tvPublishTime.setText(data.getOnlined_at());

        // Only a positive bounty is shown. If the pattern uses a plain {0}, a numeric argument is
        // formatted with locale grouping, so 1500 becomes "1,500".
        if(data.getBounty() > 0){
            viewHolder.tvBounty.setText(MessageFormat.format(
                    context.getResources().getString(R.string.tv_priceunit) , data.getBounty()));
        }else{
            // Clears the text so a recycled row does not keep a bounty from another entry.
            viewHolder.tvBounty.setText("");
        }

        return convertView;
    }


    /**
     * Holds the item's views. tvNumber and tvAddState are bound but not filled in getView.
     */
    class ViewHolder{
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

        @Bind(R.id.layout_pending_accomplish_tv_bounty)
        TextView tvBounty;

        @Bind(R.id.layout_my_house_list_item_tv_cluetype)
        TextView clueType;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 编辑的点击响应
     */
    public interface EditClickListener{
        public void onEditClick(int position);
    }
    public void setEditClickListener(EditClickListener editClickListener){
        this.editClickListener = editClickListener;
    }

}
