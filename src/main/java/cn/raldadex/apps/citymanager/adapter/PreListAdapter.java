/*
 * A RecyclerView adapter that shows task entries as swipeable rows, each with an icon, names,
 * city, bounty, remaining time, an audit label and an action button. onCreateViewHolder inflates
 * the same row layout for every view type. onBindViewHolder fills a DefaultViewHolder from the
 * entry at that position and hands it the adapter's three listeners. setData first resets a row to
 * its base look, then applies styling that depends on type and status, replacing the action
 * button's click listener along the way. Every callback receives only the adapter position, never
 * the entry itself.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.TaskResponseBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.ArrayList;

public class PreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so changes made to it outside the
     * adapter show up on the next bind.
     */
    private ArrayList<TaskResponseBean.DataBean.TasksBean> waitonlineList;
    private OnItemClickListener onItemClickListener;
    private PublishClickListener publishClickListener;
    private GiveUpClickListener giveUpClickListener;
    /**
     * Passed to every holder for string lookups, instead of using the parent's context.
     */
    private Context context;

    public PreListAdapter(Context context, ArrayList<TaskResponseBean.DataBean.TasksBean> list) {
        waitonlineList = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, parent only supplies layout params; RecyclerView attaches the
        // row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_house_list_item, parent, false);
        return new DefaultViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only returns DefaultViewHolder, so
        // this cast holds.
        DefaultViewHolder dHolder = (DefaultViewHolder) holder;
        dHolder.setData(waitonlineList.get(position));
        // The holder keeps its own copies of the listeners, so they are pushed again on each bind.
        // A listener set later reaches a row only when that row is next bound.
        dHolder.setOnItemClickListener(onItemClickListener);
        dHolder.setPublishClickListener(publishClickListener);
        dHolder.setGiveUpClickListener(giveUpClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list is supplied.
        return waitonlineList == null ? 0 : waitonlineList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the reference; no notify method is called here.
     */
    public void setWaitonlineResponseBean(ArrayList<TaskResponseBean.DataBean.TasksBean> list) {
        waitonlineList = list;
    }

    public void setPublishClickListener(PublishClickListener listener) {
        publishClickListener = listener;
    }

    public void setGiveUpClickListener(GiveUpClickListener listener) {
        giveUpClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Usually fired by the action button. The position comes from getAdapterPosition and can be
     * RecyclerView.NO_POSITION if the row is gone before the click is handled.
     */
    public interface PublishClickListener {
        void onClickListener(int position);
    }

    /**
     * Fired by a click on right_view in the swipe menu.
     */
    public interface GiveUpClickListener {
        void onGiveUpClick(int position);
    }


    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.layout_my_house_list_item_tv_publish_title)
        TextView publishTitle;
        @BindView(R.id.layout_my_house_list_item_iv_house_icon)
        ImageView ivHouseIcon;
        @BindView(R.id.layout_my_house_list_item_tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.layout_my_house_list_item_tv_remain_time)
        TextView tvRemainTime;
        @BindView(R.id.layout_my_house_list_item_tv_house_engname)
        TextView tvHouseEngName;
        @BindView(R.id.layout_my_house_list_item_tv_city_name)
        TextView tvCityName;
        @BindView(R.id.layout_my_house_list_item_tv_audit)
        TextView tvAudit;
        @BindView(R.id.layout_my_house_list_item_tv_bounty)
        TextView tvBounty;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.right_view)
        RelativeLayout rightMenu;
        @BindView(R.id.rly_preymore)
        RelativeLayout rlyPreMore;
        /**
         * These stay null until set, and every click path checks for null, so a click without a
         * listener does nothing.
         */
        private OnItemClickListener onItemClickListener;
        private PublishClickListener publishClickListener;
        private GiveUpClickListener giveUpClickListener;

        Context context;

        DefaultViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            // Must run before the setOnClickListener calls below, because the view fields are null
            // until bound.
            ButterKnife.bind(this, view);
            // publishTitle only keeps this listener until the first setData. After that,
            // enablePublish or a status branch replaces it, and the shared onClick then handles
            // the other three views.
            publishTitle.setOnClickListener(this);
            rightMenu.setOnClickListener(this);
            rlyPreMore.setOnClickListener(this);
            swipeMenuLayout.setOnClickListener(this);
        }

        /**
         * Order matters. initClueBaseInfo resets the button to submit and hides tvAudit, then
         * initClueAuditInfo may overwrite both. Swapping them would let the reset undo the audit
         * styling. initCanGiveUp only touches rlyPreMore.
         */
        public void setData(TaskResponseBean.DataBean.TasksBean dataEntity) {
            initClueBaseInfo(dataEntity);
            initClueAuditInfo(dataEntity);
            initCanGiveUp(dataEntity);
        }

        private void initCanGiveUp(TaskResponseBean.DataBean.TasksBean dataEntity) {
            // A clueId of 0 hides rlyPreMore, the button that opens the right menu; any other
            // value, including a negative one, shows it.
            int clueId = dataEntity.getClueId();
            if (clueId == 0) {
                rlyPreMore.setVisibility(View.GONE);
            } else {
                rlyPreMore.setVisibility(View.VISIBLE);
            }
        }

        private void initClueBaseInfo(TaskResponseBean.DataBean.TasksBean dataEntity) {
            // A switch on a null string throws NullPointerException, so every entry needs a type.
            // StaticHouseTask and CtripPhotoTask share an icon, and any unlisted type gets
            // pre_house.
            switch (dataEntity.getType()) {
                case "NewbieTask":
                    ivHouseIcon.setImageResource(R.drawable.pre_newhand);
                    break;
                case "StaticHouseTask":
                    ivHouseIcon.setImageResource(R.drawable.pre_photo);
                    break;
                case "AnnualTask":
                    ivHouseIcon.setImageResource(R.drawable.pre_newyear);
                    break;
                case "CtripPhotoTask":
                    ivHouseIcon.setImageResource(R.drawable.pre_photo);
                    break;
                default:
                    ivHouseIcon.setImageResource(R.drawable.pre_house);
                    break;
            }
            tvHouseEngName.setText(dataEntity.getEnglishName());
            // The local name is preferred, with the house name as the fallback.
            if (!TextUtils.isEmpty(dataEntity.getLocalName())) {
                tvHouseName.setText(dataEntity.getLocalName());
            } else if (!TextUtils.isEmpty(dataEntity.getHouseName())) {
                tvHouseName.setText(dataEntity.getHouseName());
            }
            tvCityName.setText(dataEntity.getCity());

            // For example, a bounty of "50" shows the currency symbol resource followed by 50. An
            // empty or null bounty clears the text, so a recycled row does not show the previous
            // entry's amount.
            if (!TextUtils.isEmpty(dataEntity.getBounty())) {
                tvBounty.setText(context.getResources().getString(R.string.renminbi_symbol) + dataEntity.getBounty());
            } else {
                tvBounty.setText("");
            }

            long currentTime = System.currentTimeMillis();
            long timeout = dataEntity.getTimeoutAt();
            // Example: timeoutAt 5000 and currentTime 4,000,000 ms give (5,000,000 − 4,000,000) /
            // 1000 = 1000 seconds. A deadline already passed gives a negative value, and integer
            // division truncates toward zero. A timeout of 0 or less hides the label.
            if (timeout > 0) {
                // timeout is in seconds; remaining time is passed on in seconds
                int timeValue = (int) ((timeout * 1000 - currentTime) / 1000);
                tvRemainTime.setVisibility(View.VISIBLE);
                tvRemainTime.setText(CommonUtil.getTimeStr(timeValue));
            } else {
                tvRemainTime.setVisibility(View.GONE);
            }
            // This is the baseline for every bind: an enabled submit button and a hidden audit
            // label. initClueAuditInfo then changes these only for matching statuses.
            enablePublish();
            tvAudit.setVisibility(View.GONE);
        }

        private void initClueAuditInfo(TaskResponseBean.DataBean.TasksBean dataEntity) {
            // Only StaticHouseTask and CtripHouseTask get their own handling here. Every other
            // type, including CtripPhotoTask, takes the house-clue path.
            switch (dataEntity.getType()) {
                case "StaticHouseTask":
                    initStaticHouseStatus(dataEntity);
                    break;
                case "CtripHouseTask":
                    initCtripClueStatus(dataEntity);
                    break;
                default:
                    initHouseClueStatus(dataEntity);
                    break;
            }
        }

        private void initHouseClueStatus(TaskResponseBean.DataBean.TasksBean dataEntity) {
            enablePublish();
            // sms_auditing and sms_submited show a waiting label and disable the button.
            // sms_processing with a non-empty audit result shows a red failure label and relabels
            // the button. Any other status keeps the enabled submit state.
            if ("sms_auditing".equals(dataEntity.getStatusName())
                    || "sms_submited".equals(dataEntity.getStatusName())) {
                String title = context.getResources().getString(R.string.under_verification);
                initWaitAudit(title);
            } else {
                if ("sms_processing".equals(dataEntity.getStatusName())) {
                    if (!TextUtils.isEmpty(dataEntity.getAuditResult())) {
                        String title = context.getResources().getString(R.string.verification_failed);
                        tvAudit.setVisibility(View.VISIBLE);
                        tvAudit.setTextColor(ResourceUtils.getColor(R.color.red_light_color));
                        tvAudit.setText(title);
                        publishTitle.setText(context.getResources().getString(R.string.view));
                        // The relabelled view button still reports through publishClickListener,
                        // just like submit; only the label and the audit text differ.
                        publishTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (publishClickListener != null) {
                                    publishClickListener.onClickListener(getAdapterPosition());
                                }
                            }
                        });
                    }
                }
            }
        }

        private void initCtripClueStatus(TaskResponseBean.DataBean.TasksBean dataEntity) {
            enablePublish();
            if ("sms_auditing".equals(dataEntity.getStatusName())
                    || "sms_submited".equals(dataEntity.getStatusName())) {
                String title = context.getResources().getString(R.string.under_ctrip_verification);
                initWaitAudit(title);
            } else {
                if ("sms_processing".equals(dataEntity.getStatusName())) {
                    if (!TextUtils.isEmpty(dataEntity.getAuditResult())) {
                        String title = context.getResources().getString(R.string.ctrip_verification_failed);
                        tvAudit.setVisibility(View.VISIBLE);
                        tvAudit.setTextColor(ResourceUtils.getColor(R.color.red_light_color));
                        tvAudit.setText(title);
                        // Unlike the house path, no listener is set here, so the view button keeps
                        // the one from enablePublish and still calls publishClickListener.
                        publishTitle.setText(context.getResources().getString(R.string.view));
                    }
                }
            }
        }

        private void initStaticHouseStatus(TaskResponseBean.DataBean.TasksBean dataEntity) {
            enablePublish();
            // The view label applies in every status except waiting, where initWaitAudit below
            // overwrites it with the verifying text.
            publishTitle.setText(context.getResources().getString(R.string.view));
            if ("sms_auditing".equals(dataEntity.getStatusName())
                    || "sms_submited".equals(dataEntity.getStatusName())) {
                String title = context.getResources().getString(R.string.under_waka_verification);
                initWaitAudit(title);
            } else {
                if ("sms_processing".equals(dataEntity.getStatusName())) {
                    if (!TextUtils.isEmpty(dataEntity.getAuditResult())) {
                        String title = context.getResources().getString(R.string.waka_verification_failed);
                        tvAudit.setVisibility(View.VISIBLE);
                        tvAudit.setTextColor(ResourceUtils.getColor(R.color.red_light_color));
                        tvAudit.setText(title);
                    }
                }
            }
            // Set last, so it replaces the listener from enablePublish. For static house tasks the
            // button reports to onItemClickListener, not publishClickListener. While the button is
            // disabled by initWaitAudit, it delivers no clicks at all.
            publishTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Resets everything that initWaitAudit and the status branches change: text colour,
         * background, label, enabled flag and listener. Since holders are recycled, each bind
         * starts from this state.
         */
        private void enablePublish() {
            publishTitle.setTextColor(ResourceUtils.getColor(R.color.white));
            publishTitle.setBackgroundResource(R.drawable.bg_black);
            publishTitle.setText(context.getResources().getString(R.string.submit));
            publishTitle.setEnabled(true);
            publishTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (publishClickListener != null) {
                        publishClickListener.onClickListener(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Greys the button with fixed colours and disables it, so its click listener is not called
         * while the entry waits.
         */
        public void initWaitAudit(String title) {
            tvAudit.setVisibility(View.VISIBLE);
            tvAudit.setTextColor(ResourceUtils.getColor(R.color.black_gray_transparent_color));
            tvAudit.setText(title);
            publishTitle.setTextColor(Color.parseColor("#9B9B9B"));
            publishTitle.setBackgroundColor(Color.parseColor("#D8D8D8"));
            publishTitle.setText(context.getResources().getString(R.string.verifying));
            publishTitle.setEnabled(false);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            onItemClickListener = listener;
        }

        void setPublishClickListener(PublishClickListener listener) {
            publishClickListener = listener;
        }

        void setGiveUpClickListener(GiveUpClickListener listener) {
            giveUpClickListener = listener;
        }

        /**
         * Routes clicks by view id. right_view reports give-up, swipe_layout reports an item
         * click, and rly_preymore opens the right menu without calling any listener.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.right_view:
                    if (giveUpClickListener != null) {
                        giveUpClickListener.onGiveUpClick(getAdapterPosition());
                    }
                    break;
                case R.id.swipe_layout:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.rly_preymore:
                    swipeMenuLayout.smoothOpenRightMenu();
                    break;
                // Reached only by publishTitle, and only before the first setData replaces its
                // listener.
                default:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
