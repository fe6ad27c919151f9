/*
 * Binds task rows to a RecyclerView, one row per task item in the data list. Each row shows the
 * English name, the local name when it differs, the address, the type and a formatted bounty. Each
 * row also holds a nested list of clues driven by its own SubTaskListAdapter. setTaskType decides
 * whether the "more" icon appears, so call it before rows are bound. Taps on a row, on its "more"
 * icon and on its clues go to the three listeners held by the adapter.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.bean.response.MyTask;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.StringUtils;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import java.util.List;

public class MyTaskListAdapter extends RecyclerAdapter<MyTask.DataBean.PoisBean> {

    /**
     * Task mode read on every bind; only the value 1 shows the "more" icon.
     */
    private int type;
    /**
     * Passed to every nested clue adapter created in initSubTask, so all rows report clue taps to
     * the same listener.
     */
    private SubTaskListAdapter.OnSubItemClickListener onSubItemClickListener;
    private OnMoreClickListener onMoreClickListener;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public MyTaskListAdapter(Context context, SubTaskListAdapter.OnSubItemClickListener onSubItemClickListener) {
        super(context);
        mContext = context;
        this.onSubItemClickListener = onSubItemClickListener;
    }

    @Override
    public BaseViewHolder<MyTask.DataBean.PoisBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new NormalItemHolder(parent);
    }

    public void setTaskType(int type){
        this.type = type;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener){
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Despite the name, this replaces the single stored listener rather than adding to a list.
     */
    public void addOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    private class NormalItemHolder extends BaseViewHolder<MyTask.DataBean.PoisBean> {

        TextView taskItemTvCancel;
        TextView taskItemTvAbandon;
        RecyclerView taskItemRecyclerView;
        TextView taskItemTvEnName;
        TextView taskItemTvType;
        TextView taskItemTvLocalName;
        TextView taskItemTvMoney;
        TextView taskItemTvAddress;
        LinearLayout taskItemLlyOperation;
        RelativeLayout taskItemRlyReward;
        ImageView taskItemIvMore;


        @Override
        public void onInitializeView() {
            super.onInitializeView();
            taskItemLlyOperation = (LinearLayout) findViewById(R.id.task_item_lly_operation);
            taskItemTvCancel = (TextView) findViewById(R.id.task_item_tv_cancel);
            taskItemTvAbandon = (TextView) findViewById(R.id.task_item_tv_abandon);
            taskItemRlyReward = (RelativeLayout) findViewById(R.id.task_item_rly_reward);
            taskItemTvMoney = (TextView) findViewById(R.id.task_item_tv_money);
            taskItemRecyclerView = (RecyclerView) findViewById(R.id.task_item_recycler_view);
            taskItemTvAddress = (TextView) findViewById(R.id.task_item_tv_address);
            taskItemTvEnName = (TextView) findViewById(R.id.task_item_tv_en_name);
            taskItemIvMore = (ImageView) findViewById(R.id.task_item_iv_more);
            taskItemTvType = (TextView) findViewById(R.id.task_item_tv_type);
            taskItemTvLocalName = (TextView) findViewById(R.id.task_item_tv_local_name);
            // Runs each time a holder is created, so the adapter-wide loading and no-more footer
            // texts are set again on every new row.
            MyTaskListAdapter.this.setLoadingText(ResourceUtils.getString(R.string.loading), ResourceUtils.getColor(R.color.hunter_white));
            MyTaskListAdapter.this.setNoMoreText(ResourceUtils.getString(R.string.no_more_data), ResourceUtils.getColor(R.color.hunter_white));

        }

        @Override
        public void setData(MyTask.DataBean.PoisBean poisBean) {
            super.setData(poisBean);
            taskItemTvEnName.setText(poisBean.getEnName());
            // The local name is shown only when it differs from the English name, e.g.
            // "Cafe"/"Cafe" hides the line while "Cafe"/"咖啡馆" shows it; the else branch matters
            // because recycled rows may still be visible from an earlier item.
            if (!poisBean.getLocalName().equals(poisBean.getEnName())) {
                taskItemTvLocalName.setText(poisBean.getLocalName());
                taskItemTvLocalName.setVisibility(View.VISIBLE);
            } else {
                taskItemTvLocalName.setVisibility(View.GONE);
            }
            taskItemTvAddress.setText(poisBean.getEnAddress());
            taskItemTvType.setText(poisBean.getTypeName());
            // Unit and amount are joined before styling, e.g. unit "$" and bounty 20 give "$20".
            Spannable textSpan = StringUtils.getSpannableText(mContext,poisBean.getBountyUnit() + poisBean.getBounty());
            taskItemTvMoney.setText(textSpan);
            // Both branches set visibility because the holder is reused across items and modes.
            if (type == 1) {
                taskItemIvMore.setVisibility(View.VISIBLE);
            } else {
                taskItemIvMore.setVisibility(View.GONE);

            }
            taskItemIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only positions inside the data list reach the listener. The listener must
                    // have been set through setOnMoreClickListener before the icon is tapped.
                    if (getAdapterPosition() < getData().size()) {
                        onMoreClickListener.onMoreClickListener(getAdapterPosition());
                    }
                }
            });
            // A new nested adapter and layout manager are built on every bind, so the clue list
            // always reflects the current item.
            initSubTask(poisBean.getClues(), poisBean.getId());
        }

        @Override
        public void onItemViewClick(MyTask.DataBean.PoisBean poisBean) {
            super.onItemViewClick(poisBean);
            // The numeric id is turned into text, e.g. 42 becomes "42". addOnItemClickListener
            // must have been called before any row is tapped.
            onItemClickListener.onItemClickListener(poisBean.getId()+"");
        }


        NormalItemHolder(ViewGroup parent) {
            super(parent, R.layout.layout_my_task_item);
        }


        private void initSubTask(List<ClueDataBean> subTasks, int parentId) {
            taskItemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            SubTaskListAdapter taskListAdapter = new SubTaskListAdapter(mContext,subTasks, parentId, false);
            taskListAdapter.setOnItemClickListener(onSubItemClickListener);
            taskItemRecyclerView.setAdapter(taskListAdapter);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(String position);
    }

    public interface OnMoreClickListener{
        void onMoreClickListener(int position);
    }
}
