/*
 * Shows an editable price list for rooms, followed by one footer of explanatory text. The
 * constructor's type picks either weekday/weekend or low/high-season mode. That mode decides the
 * column titles, which footer text is built, and which two RoomInfo price fields each row reads
 * and writes. Rows are bound from the shared list, and two text watchers per row write every edit
 * back into the RoomInfo at that row's position. After each edit they call handleErrorMsg on the
 * hosting PriceSettingActivity. Each room may carry an error message, shown through a tappable
 * icon.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.ui.house.PriceSettingActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The footer is always the last position; every other position is a room row.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    private final Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this with the caller's list reference, so edits made in the rows
     * change the caller's RoomInfo objects directly.
     */
    private List<RoomInfo> data = new ArrayList<RoomInfo>();
    /**
     * True selects the slack/busy season fields; false selects the day/weekend fields, both in
     * binding and in the edit watchers.
     */
    private boolean isSeason;
    private String firstPriceTitle;
    private String secondPriceTitle;
    private String weekFooterText;
    private String seasonFooterText;

    public PriceSettingAdapter(Context context, List<RoomInfo> roomBeanList, int type) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        data = roomBeanList;
        // 1: weekday/weekend prices, 2: low/high season prices
        switch (type){
            case 1:
                isSeason = false;
                firstPriceTitle = ResourceUtils.getString(R.string.weekdays_price);
                secondPriceTitle = ResourceUtils.getString(R.string.weekend_price);
                // Only the weekday footer text gets the extra weekday/weekend definition line;
                // seasonFooterText stays null in this mode but its view is hidden.
                weekFooterText = ResourceUtils.getString(R.string.introductions) + "\n" + ResourceUtils.getString(R.string.default_price_within_3_month) + "\n" + ResourceUtils.getString(R.string.selling_unit_for_hotels_entire_room_for_hostels_one_bed) + "\n" + ResourceUtils.getString(R.string.weekdays_sunday_thursday_weekend_friday_saturday) + "\n";
                break;
            case 2:
                isSeason = true;
                firstPriceTitle = ResourceUtils.getString(R.string.low_season_room_rate);
                secondPriceTitle = ResourceUtils.getString(R.string.high_season_room_rate);
                seasonFooterText = ResourceUtils.getString(R.string.introductions) + "\n" + ResourceUtils.getString(R.string.default_price_within_3_month) + "\n" + ResourceUtils.getString(R.string.selling_unit_for_hotels_entire_room_for_hostels_one_bed) + "\n";
                break;
            default:
                break;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER ?
                new FooterViewHolder(mLayoutInflater.inflate(R.layout.layout_ctrip_price_setting_footer, parent, false)) :
                new NormalItemHolder(mLayoutInflater.inflate(R.layout.layout_ctrip_price_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter position is used directly as the list index, which works because rows occupy
        // positions 0 to size-1 and the footer comes after them.
        if (holder instanceof  NormalItemHolder){
            final RoomInfo roomInfo = data.get(position);
            final NormalItemHolder itemHolder = (NormalItemHolder) holder;
            itemHolder.tvPriceTypeFirst.setText(firstPriceTitle);
            itemHolder.tvPriceTypeSecond.setText(secondPriceTitle);
            itemHolder.tvEnglishName.setText(roomInfo.en_name);
            itemHolder.tvLocalName.setText(roomInfo.local_name);
            // setText on an EditText fires its text watchers, so binding also writes the trimmed
            // value back into the same RoomInfo and calls handleErrorMsg.
            itemHolder.edtFirstPrice.setText(isSeason ? roomInfo.slack_season_price : roomInfo.day_price);
            itemHolder.edtSecondPrice.setText(isSeason ? roomInfo.busy_season_price : roomInfo.weekend_price);

            final String errorMsg = roomInfo.errorMsg;
            // The icon shows only for a non-empty message; tapping it shows the message captured
            // at bind time, not any later value.
            itemHolder.ivErrorTips.setVisibility(TextUtils.isEmpty(errorMsg)?View.GONE:View.VISIBLE);
            itemHolder.ivErrorTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertUtils.showTip(mContext,ResourceUtils.getString(R.string.verification_failed_reason),errorMsg);
                }
            });
        }else
        if (holder instanceof FooterViewHolder){
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.tvWeekDesc.setText(weekFooterText);
            footerHolder.tvSeasonDesc.setText(seasonFooterText);
            footerHolder.tvWeekDesc.setVisibility(isSeason ? View.GONE: View.VISIBLE);
            footerHolder.tvSeasonDesc.setVisibility(isSeason ? View.VISIBLE: View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rooms the count is 4, so position 3 (3 + 1 == 4) is the footer and positions 0 to
        // 2 are rooms.
        return position + 1== getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows and no footer; an empty list gives just the footer.
        return data == null? 0 : data.size() + 1;
    }

    class FooterViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ctrip_price_setting_week_desc)
        TextView tvWeekDesc;
        @BindView(R.id.ctrip_price_setting_season_desc)
        TextView tvSeasonDesc;

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class NormalItemHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.ctrip_price_setting_tv_english_name)
        TextView tvEnglishName;
        @BindView(R.id.ctrip_price_setting_tv_local_name)
        TextView tvLocalName;

        @BindView(R.id.tv_price_type_first)
        TextView tvPriceTypeFirst;
        @BindView(R.id.ctrip_price_setting_edt_ordinary_price)
        EditText edtFirstPrice;

        @BindView(R.id.tv_price_type_second)
        TextView tvPriceTypeSecond;
        @BindView(R.id.ctrip_price_setting_edt_weekend_price)
        EditText edtSecondPrice;
        @BindView(R.id.iv_price_error_tips)
        ImageView ivErrorTips;

        NormalItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //第一个价格的文本监听器
            edtFirstPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // getLayoutPosition is read at edit time, so the value goes to whichever room
                    // the holder currently shows.
                    String price = edtFirstPrice.getText().toString().trim();
                    if (isSeason){
                        data.get(getLayoutPosition()).slack_season_price = price;
                    }else {
                        data.get(getLayoutPosition()).day_price = price;
                    }
                    ((PriceSettingActivity)mContext).handleErrorMsg();
                }
            });
            //第二个价格的文本监听器
            edtSecondPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Same flow as the first field, but targeting the busy-season or weekend
                    // price.
                    String price = edtSecondPrice.getText().toString().trim();
                    if (isSeason){
                        data.get(getLayoutPosition()).busy_season_price = price;
                    }else {
                        data.get(getLayoutPosition()).weekend_price = price;
                    }
                    ((PriceSettingActivity)mContext).handleErrorMsg();

                }
            });
        }
    }
}
