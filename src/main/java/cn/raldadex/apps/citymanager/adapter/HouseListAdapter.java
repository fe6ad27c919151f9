/*
 * Supplies ListView rows for a list of WaitonlineResponseBean.DataEntity items. getView inflates a
 * row or reuses one, then reads the row's ViewHolder from the view tag. It fills in the image,
 * names, bounty and remaining time. It then sets the publish button's state and the audit label
 * from the entry's type and status strings. Clicks on the button and on the give-up view go out by
 * row position to two listener interfaces, which callers must set first. setWaitonlineResponseBean
 * only swaps the list, so the caller must still call notifyDataSetChanged.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.WaitonlineResponseBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.MessageFormat;
import java.util.ArrayList;

public class HouseListAdapter extends BaseAdapter {

    /**
     * This is the caller's list, held by reference. getCount, getItem and getView all read it
     * directly, so it must not be null.
     */
    private ArrayList<WaitonlineResponseBean.DataEntity> waitonlineList;

    private LayoutInflater layoutInflater;

    /**
     * Must be set before any row's button is clicked, because onClick calls it without a null
     * check.
     */
    private PublishClickListener publishClickListener;

    /**
     * Same rule as publishClickListener: it must be set before a give-up view is clicked.
     */
    private GiveUpClickListener giveUpClickListener;

    /**
     * Used only to resolve strings and colors for the rows.
     */
    private Context context;

    public HouseListAdapter(Context context, ArrayList<WaitonlineResponseBean.DataEntity> waitonlineList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.waitonlineList = waitonlineList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return waitonlineList.size();
    }

    @Override
    public Object getItem(int position) {
        return waitonlineList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A new row is inflated with a null parent, and its holder is stored in the tag. A
        // recycled row gets its holder back from the tag. Recycled rows keep all their earlier
        // text, colors and visibility, so every branch below must set or reset each view it
        // touches.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_my_house_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WaitonlineResponseBean.DataEntity dataEntity = waitonlineList.get(position);
        String url = dataEntity.getPhoto_url();

        // The photo URL is handed to the shared ImageLoader with the application-wide display
        // options.
        ImageLoader.getInstance().displayImage(url, viewHolder.ivHouseIcon, MyApplication.options);

        viewHolder.tvHouseName.setText(dataEntity.getHouse_name());
        viewHolder.tvAuthor.setText(dataEntity.getEnglish_name());
        viewHolder.tvCityName.setText(dataEntity.getCity_name());

        //赏金
        if (dataEntity.getBounty() > 0) {
            viewHolder.tvBounty.setText(MessageFormat.format(context.getResources().getString(R.string.tv_priceunit), dataEntity.getBounty()));
        } else {
            viewHolder.tvBounty.setText("");
        }

        long currentTime = System.currentTimeMillis();
        long timeOutTime = dataEntity.getTimeout_at();

        // timeout_at is taken as seconds and scaled to milliseconds to compare with the clock,
        // then divided back to seconds. Example: clock at 1,700,000,000,000 ms and timeout_at
        // 1,700,003,600 gives 3,600,000 / 1000 = 3600. A timeout already past gives a negative
        // value, which is passed on unchanged. A timeout of 0 hides the label.
        if (timeOutTime > 0) {
            int timeValue = (int) ((timeOutTime * 1000 - currentTime) / 1000);
            viewHolder.tvRemainTime.setVisibility(View.VISIBLE);
            viewHolder.tvRemainTime.setText(CommonUtil.getTimeStr(timeValue));
        } else {
            viewHolder.tvRemainTime.setVisibility(View.GONE);
        }

        String clueType = dataEntity.getType();
        String stateName = dataEntity.getStatus_name();
        String auditResult = dataEntity.isAudit_result();
        String auditRejected = dataEntity.getAudit_rejected_reason();

        // Resets the button to enabled with the default title and hides the audit label. The
        // branches below then change only what their case needs, so a recycled row never keeps a
        // disabled state or label from an earlier entry.
        enablePublish(viewHolder);
        viewHolder.publishTitle.setText(context.getResources().getString(R.string.house_list_publish_button_title_name));
        viewHolder.tvAudit.setVisibility(View.GONE);

        // type must be non-null here, because equals is called on it.
        if (clueType.equals("photo_clue")) {

            viewHolder.publishTitle.setText(context.getResources().getString(R.string.cluesubmit));

            // For photo clues the button is greyed out and disabled unless the entry allows an
            // audit.
            if (!dataEntity.isCan_audit()) {
                disablePublish(viewHolder);
            }
            // When a photo clue is "submited" with a rejection reason, the row shows the red
            // failed label and the button is relabelled clueview. With no reason, the label stays
            // hidden. A "waka_audit" status shows the grey waiting label, and any other status
            // leaves the label hidden.
            if ("submited".equals(stateName)) {
                if (!TextUtils.isEmpty(auditRejected)) {
                    String title = context.getResources().getString(R.string.release_channel_waka_audit_failed_title_name);
                    initAuditTextAndColor(viewHolder, title, R.color.red_light_color);
                    viewHolder.publishTitle.setText(context.getResources().getString(R.string.clueview));
                }
            } else if ("waka_audit".equals(stateName)) {
                String title = context.getResources().getString(R.string.release_channel_wait_waka_audit_title_name);
                initAuditTextAndColor(viewHolder, title, R.color.black_gray_transparent_color);
            }

        } else {

            // For other types, a house_id of 0 disables the button.
            if (dataEntity.getHouse_id() == 0) {
                disablePublish(viewHolder);
            }
            // For "submited" or "applied", the label appears only when an audit result string
            // exists. setProviderAuditResult then picks its text.
            if ("submited".equals(stateName) || "applied".equals(stateName)) {

                if (!TextUtils.isEmpty(auditResult)) {
                    setProviderAuditResult(viewHolder, auditResult, auditRejected);
                }

            } else if ("retailer_audit".equals(stateName)) {

                // "retailer_audit" differs from the case above: with no audit result yet, it shows
                // the grey waiting-for-provider label instead of nothing.
                if (!TextUtils.isEmpty(auditResult)) {
                    setProviderAuditResult(viewHolder, auditResult, auditRejected);
                } else {
                    String title = context.getResources().getString(R.string.release_channel_wait_provider_audit_title_name);
                    initAuditTextAndColor(viewHolder, title, R.color.black_gray_transparent_color);
                }

            } else if ("waka_audit".equals(stateName)) {
                String title = context.getResources().getString(R.string.release_channel_wait_waka_audit_title_name);
                initAuditTextAndColor(viewHolder, title, R.color.black_gray_transparent_color);
            }
        }

        int clueId = dataEntity.getClue_id();
        // The type label defaults to houseclue. Only photo_clue changes it.
        viewHolder.tvCluetype.setText(context.getResources().getString(R.string.houseclue));
        // The "clue" type always shows the give-up view. Other types show it only when clue_id is
        // non-zero.
        if ("clue".equals(clueType)) {
            viewHolder.tvGiveUpContainer.setVisibility(View.VISIBLE);
        } else {

            if (clueType.equals("photo_clue")) {
                viewHolder.tvCluetype.setText(context.getResources().getString(R.string.photoclue));
            }
            if (clueId == 0) {
                viewHolder.tvGiveUpContainer.setVisibility(View.GONE);
            } else {
                viewHolder.tvGiveUpContainer.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is attached on every bind and captures the final position. A recycled
        // view therefore reports the row it now shows, not the one it was created for.
        viewHolder.rlButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                publishClickListener.onClickListener(position);
            }
        });

        viewHolder.tvGiveUpContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                giveUpClickListener.onGiveUpClick(position);
            }
        });

        return convertView;
    }

    /**
     * Sets white text, the blue background and the enabled flag. These three are reset together so
     * they always match.
     */
    private void enablePublish(ViewHolder viewHolder) {
        viewHolder.publishTitle.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.rlButtonContainer.setBackgroundResource(R.drawable.button_blue_style);
        viewHolder.rlButtonContainer.setEnabled(true);
    }

    /**
     * Greys the text and swaps the background. setEnabled(false) keeps the container's click
     * listener from firing.
     */
    private void disablePublish(ViewHolder viewHolder) {
        viewHolder.publishTitle.setTextColor(context.getResources().getColor(R.color.fish_deep_gray));
        viewHolder.rlButtonContainer.setBackgroundResource(R.drawable.space_invalidate_button_style);
        viewHolder.rlButtonContainer.setEnabled(false);
    }

    /**
     * color is a color resource id, resolved here through getColor, not a packed color value.
     */
    public void initAuditTextAndColor(ViewHolder viewHolder, String title, int color) {
        viewHolder.tvAudit.setVisibility(View.VISIBLE);
        viewHolder.tvAudit.setTextColor(context.getResources().getColor(color));
        viewHolder.tvAudit.setText(title);
    }

    /**
     * auditResult is compared as a string. "false" shows the red provider-failed label. "true"
     * shows the red failed label if a rejection reason exists, and the grey waiting-for-provider
     * label otherwise. Any other value makes the label visible without changing its text or color.
     */
    public void setProviderAuditResult(ViewHolder viewHolder, String auditResult, String auditRejected) {

        viewHolder.tvAudit.setVisibility(View.VISIBLE);
        if (auditResult.equals("false")) {
            String title = context.getResources().getString(R.string.release_channel_provider_audit_failed_title_name);
            viewHolder.tvAudit.setTextColor(context.getResources().getColor(R.color.red_light_color));
            viewHolder.tvAudit.setText(title);
        } else if (auditResult.equals("true")) {
            if (!TextUtils.isEmpty(auditRejected)) {
                String title = context.getResources().getString(R.string.release_channel_waka_audit_failed_title_name);
                viewHolder.tvAudit.setTextColor(context.getResources().getColor(R.color.red_light_color));
                viewHolder.tvAudit.setText(title);
            } else {
                String title = context.getResources().getString(R.string.release_channel_wait_provider_audit_title_name);
                viewHolder.tvAudit.setTextColor(context.getResources().getColor(R.color.black_gray_transparent_color));
                viewHolder.tvAudit.setText(title);
            }
        }
    }

    /**
     * Replaces the list reference only, so the caller must call notifyDataSetChanged to redraw.
     */
    public void setWaitonlineResponseBean(ArrayList<WaitonlineResponseBean.DataEntity> waitonlineList) {
        this.waitonlineList = waitonlineList;
    }

    public void setPublishClickListener(PublishClickListener publishClickListener) {
        this.publishClickListener = publishClickListener;
    }

    public void setGiveUpClickListener(GiveUpClickListener giveUpClickListener) {
        this.giveUpClickListener = giveUpClickListener;
    }

    /**
     * Receives the position of the row whose publish button was clicked.
     */
    public interface PublishClickListener {
        void onClickListener(int position);
    }

    /**
     * Receives the position of the row whose give-up view was clicked.
     */
    public interface GiveUpClickListener {
        void onGiveUpClick(int position);
    }

    /**
     * The fields are package-private so the ViewBinder can assign them. All of them are filled
     * when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {

        @Bind(R.id.layout_my_house_list_item_rl_button_container)
        RelativeLayout rlButtonContainer;

        @Bind(R.id.layout_my_house_list_item_tv_publish_title)
        TextView publishTitle;

        @Bind(R.id.layout_my_house_list_item_iv_house_icon)
        ImageView ivHouseIcon;

        @Bind(R.id.layout_my_house_list_item_tv_house_name)
        TextView tvHouseName;

        @Bind(R.id.layout_my_house_list_item_tv_remain_time)
        TextView tvRemainTime;

        @Bind(R.id.layout_my_house_list_item_tv_author)
        TextView tvAuthor;

        @Bind(R.id.layout_my_house_list_item_tv_city_name)
        TextView tvCityName;

        @Bind(R.id.layout_my_house_list_tv_give_up)
        TextView tvGiveUpContainer;

        @Bind(R.id.layout_my_house_list_item_tv_audit)
        TextView tvAudit;

        @Bind(R.id.layout_my_house_list_item_tv_bounty)
        TextView tvBounty;

        @Bind(R.id.layout_my_house_list_item_tv_cluetype)
        TextView tvCluetype;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
