/*
 * Binds bounty task records into rows of a recycler list that all use one row layout. For each
 * row, setData first fills the status text, its color and the type icon, then the house names,
 * time and signed bounty amount. The holder looks up its child views once in onInitializeView, and
 * setData relies on that lookup. Rows are recycled, so a view left untouched on a bind keeps the
 * value from the task it showed before.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.BountyDetail;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import java.text.MessageFormat;

/**
 * Adapter over TasksBean items. It only picks the row holder, and all per-row work happens in the
 * nested ViewHolder.
 */
public class BountyListAdapter extends RecyclerAdapter<BountyDetail.DataBean.TasksBean> {

    /**
     * Compared with the task's state type, not its display name. A match gives the status text the
     * pending color.
     */
    private static final String STATE_PENDING = "sms_pending";
    private static final String WITHDRAW_ITEM = "WithdrawItem"; //提现

    public BountyListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<BountyDetail.DataBean.TasksBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout, so viewType is ignored.
        return new ViewHolder(parent, R.layout.layout_pending_accomplish_item);
    }

    class ViewHolder extends BaseViewHolder<BountyDetail.DataBean.TasksBean> {

        ImageView ivHouseIcon;
        TextView tvBounty;
        TextView tvEnglishName;
        TextView tvHouseLocalName;
        TextView tvHouseName;
        TextView tvStatus;
        TextView tvTime;

        public ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            ivHouseIcon = (ImageView) findViewById(R.id.layout_pending_accomplish_iv_house_icon);
            tvBounty = (TextView) findViewById(R.id.layout_pending_accomplish_tv_bounty);
            tvEnglishName = (TextView) findViewById(R.id.layout_pending_accomplish_tv_english_name);
            tvHouseLocalName = (TextView) findViewById(R.id.layout_pending_accomplish_tv_house_local_name);
            tvHouseName = (TextView) findViewById(R.id.layout_pending_accomplish_tv_house_name);
            tvStatus = (TextView) findViewById(R.id.layout_pending_accomplish_tv_status);
            tvTime = (TextView) findViewById(R.id.layout_pending_accomplish_tv_time);

            // Hands the loading and no-more-data strings, both with the white color resource, to
            // the inherited setters of the base holder.
            setLoadingText(ResourceUtils.getString(R.string.loading), ResourceUtils.getColor(R.color.hunter_white));
            setNoMoreText(ResourceUtils.getString(R.string.no_more_data), ResourceUtils.getColor(R.color.hunter_white));
        }

        @Override
        public void setData(BountyDetail.DataBean.TasksBean data) {
            // The base setData runs first. The two fill steps touch separate views, so their order
            // between themselves does not matter.
            super.setData(data);
            initTaskType(data);
            initItemView(data);
        }

        /**
         * Builds the status line from the optional type name plus the state name. Type "Sign" and
         * state "Done" give "Sign Done", and an empty type name gives just "Done".
         */
        private void initTaskType(BountyDetail.DataBean.TasksBean task) {
            //1.设置业务类型和状态
            //如果任务类型为空，则只显示状态:
            String tmp = "";
            if (!TextUtils.isEmpty(task.getTaskTypeName())) {
                tmp += task.getTaskTypeName() + " ";
            }
            tmp += task.getStateName();
            tvStatus.setText(tmp);
            //2.如果本条目是待处理的，将状态置为黄色；
            if (task.getStateType().equals(STATE_PENDING)) {
                // Only a state type equal to STATE_PENDING gets the highlight color. Every other
                // state resets to the normal item color, which clears a highlight left on a
                // recycled row.
                tvStatus.setTextColor(ResourceUtils.getColor(R.color.prey_yellow));
            } else {
                tvStatus.setTextColor(ResourceUtils.getColor(R.color.color_bounty_item_text));
            }
            //3.根据任务类型设置图标
            String type = task.getType();
            // Maps the task type to an icon, with several types sharing one icon. An unlisted type
            // falls to default and leaves the image view unchanged, so it keeps the previous
            // task's icon.
            switch (type) {
                case "NewbieTask":
                    ivHouseIcon.setImageResource(R.drawable.bounty_newhand); //新手任务
                    break;
                case "AnnualTask":
                    ivHouseIcon.setImageResource(R.drawable.bounty_newyear); //年度任务
                    break;
                case "HouseCollectionTask":
                case "HouseSignTask":
                case "DoubleHouseSignTask":
                    ivHouseIcon.setImageResource(R.drawable.bounty_house); //上下架
                    break;
                case "CtripPhotoTask":
                case "StaticHouseTask":
                    ivHouseIcon.setImageResource(R.drawable.bounty_photo); //拍照
                    break;
                case WITHDRAW_ITEM:
                    ivHouseIcon.setImageResource(R.drawable.icon_bounty_withdraw);//提现
                    break;
                default:
                    break;
            }
        }

        /**
         * A non-empty English name is shown and the Chinese-name view hidden; otherwise the
         * Chinese name is shown instead, so exactly one of the two is visible. The local-name view
         * is shown only when the local name is non-empty, independently of the other two.
         */
        private void initItemView(BountyDetail.DataBean.TasksBean task) {
            /** 房源名称、时间、赏金+-多币种  公有属性   */
            //1.房源名称：自定义名称和地点的组合；
            final boolean isEnglishNameEmpty = TextUtils.isEmpty(task.getEnglishName());
            final boolean isLocalNameEmpty = TextUtils.isEmpty(task.getLocalName());
            tvHouseLocalName.setText(task.getLocalName());
            tvHouseLocalName.setVisibility(isLocalNameEmpty ? View.GONE : View.VISIBLE);
            if (!isEnglishNameEmpty) {
                tvEnglishName.setText(task.getEnglishName());
                tvEnglishName.setVisibility(View.VISIBLE);
                tvHouseName.setVisibility(View.GONE);
            } else {
                tvHouseName.setText(task.getCnName());
                tvHouseName.setVisibility(View.VISIBLE);
                tvEnglishName.setVisibility(View.GONE);
            }

            //2.提交时间
            tvTime.setText(task.getOnlinedAt());

            //3.赏金
            if (!TextUtils.isEmpty("" + task.getBounty())) {
                // Unit followed by the absolute amount; the sign is added separately below.
                // MessageFormat formats the number by locale, so 1234 becomes "1,234" in an
                // English locale.
                String sBountyUnit = MessageFormat.format("{0}{1}", task.getBountyUnit(), Math.abs(task.getBounty()));
                String pref;
                // Zero counts as positive and gets "+". For example, unit "U" and bounty -30 give
                // a "-" in its own color followed by "U30".
                if (task.getBounty() >= 0) {
                    pref = MessageFormat.format("<font  color=\"#FFD700\">{0}</font>", "+");
                } else {
                    pref = MessageFormat.format("<font  color=\"#FF0201\">{0}</font>", "-");
                }
                // Html.fromHtml turns the font tag into a colored span, so only the sign takes the
                // tag's color.
                tvBounty.setText(Html.fromHtml(pref + sBountyUnit));
            }
            /** END 房源名称、时间、赏金 END   */
        }
    }
}
