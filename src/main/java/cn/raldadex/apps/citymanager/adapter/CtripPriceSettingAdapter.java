/*
 * Shows an editable list of room entries followed by a single footer of fixed notes. The item
 * count is the list size plus one, and the last position is always the footer, so every item
 * position equals its list index. Each room row shows two names and a weekday and a weekend price.
 * Any edit to a price is written straight into the matching room entry in the list passed in. The
 * hosting activity is then asked to recheck its errors, so the context given to the constructor
 * must be that activity.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean.RoomInfo;
import cn.raldadex.apps.citymanager.ui.ctrip.CtripPriceSettingActivity;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.util.ArrayList;

public class CtripPriceSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    private LayoutInflater mLayoutInflater;
    /**
     * This empty list is replaced by the constructor argument, which may be null.
     */
    private ArrayList<RoomInfo> data= new ArrayList<>();
    private String firstPriceTitle;
    private String secondPriceTitle;
    private String footerText;
    private final Context mContext;

    public CtripPriceSettingAdapter(Context context, ArrayList<RoomInfo> roomBeanList)
    {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.data = roomBeanList;
        // The titles and footer text are read once here and reused on every bind.
        firstPriceTitle = ResourceUtils.getString(R.string.weekdays_price);
        secondPriceTitle = ResourceUtils.getString(R.string.weekend_price);
        // The footer text is three resource strings, each followed by a newline.
        footerText = ResourceUtils.getString(R.string.introductions) + "\n"
                   + ResourceUtils.getString(R.string.default_price_within_6_month) + "\n"
                   + ResourceUtils.getString(R.string.selling_unit_for_hotels_entire_room_for_hostels_one_bed) + "\n";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if(viewType == TYPE_FOOTER) {
            return new FooterViewHolder(mLayoutInflater.inflate(R.layout.layout_ctrip_price_setting_footer, parent, false));
        } else {
            return new NormalItemHolder(mLayoutInflater.inflate(R.layout.layout_ctrip_price_setting_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if(holder instanceof NormalItemHolder) {
            // Safe to index directly because the footer only ever occupies the position after the
            // last room.
            RoomInfo roomBean = data.get(position);
            NormalItemHolder normalItemHolder = (NormalItemHolder) holder;
            normalItemHolder.tvPriceTypeFirst.setText(firstPriceTitle);
            normalItemHolder.tvPriceTypeSecond.setText(secondPriceTitle);
            normalItemHolder.tvEnglishName.setText(roomBean.en_name);
            normalItemHolder.tvLocalName.setText(roomBean.local_name);
            // Setting the text fires the field's watcher. That writes the same trimmed value back
            // into the entry and calls handleErrorMsg on each bind.
            normalItemHolder.edtFirstPrice.setText(roomBean.day_price);
            normalItemHolder.edtSecondPrice.setText(roomBean.weekend_price);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // All footer text goes into the week view; the season view is hidden.
            footerViewHolder.tvWeekDesc.setText(footerText);
            footerViewHolder.tvWeekDesc.setVisibility(View.VISIBLE);
            footerViewHolder.tvSeasonDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 rooms the count is 4. Position 3 gives 4, which equals the count, so it
        // is the footer; positions 0 to 2 give rows.
        int lastPosition = position + 1;
        return lastPosition == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount()
    {
        // A null list yields no rows at all, not even the footer. An empty list yields just the
        // footer.
        return data == null ? 0 : data.size() + 1;
    }

    class NormalItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ctrip_price_setting_tv_english_name)
        TextView tvEnglishName;
        @BindView(R.id.ctrip_price_setting_tv_local_name)
        TextView tvLocalName;
        @BindView(R.id.ctrip_price_setting_edt_weekend_price)
        EditText edtSecondPrice;
        @BindView(R.id.ctrip_price_setting_edt_ordinary_price)
        EditText edtFirstPrice;
        @BindView(R.id.tv_price_type_second)
        TextView tvPriceTypeSecond;
        @BindView(R.id.tv_price_type_first)
        TextView tvPriceTypeFirst;

        NormalItemHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            edtFirstPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // getLayoutPosition is used as the list index, which holds because rooms come
                    // before the footer.
                    data.get(getLayoutPosition()).day_price = edtFirstPrice.getText().toString().trim();
                    // The cast throws ClassCastException if the adapter was built with any other
                    // context.
                    CtripPriceSettingActivity activity = (CtripPriceSettingActivity) mContext;
                    activity.handleErrorMsg();
                }
            });
            edtSecondPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    data.get(getLayoutPosition()).weekend_price = edtSecondPrice.getText().toString().trim();
                    CtripPriceSettingActivity activity = (CtripPriceSettingActivity) mContext;
                    activity.handleErrorMsg();
                }
            });
        }
    }

    /**
     * Holder for the single footer row. Its two text views are bound by ButterKnife from the
     * inflated footer layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ctrip_price_setting_week_desc)
        TextView tvWeekDesc;
        @BindView(R.id.ctrip_price_setting_season_desc)
        TextView tvSeasonDesc;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
