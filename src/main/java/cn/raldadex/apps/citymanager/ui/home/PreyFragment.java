/*
 * Shows a paged, pull-to-refresh list of POI tasks in one of two modes, the user's own tasks or
 * saved ones, picked with a radio group, and lets the user abandon chosen clues through a dialog.
 * createView binds the view model, sets up the list and radio group, then calls refreshUI.
 * refreshUI either loads one fixed guide item, when MyApplication.isInNewHandGuide is set, or
 * resets page to 1 and calls updateData. The fetch in getData feeds refreshUI(response, isRefresh)
 * for the empty view and fillData for the adapter. The fields page, taskTotalPages and type are
 * shared by refresh, load-more and these callbacks, while selectedClues and poisBean carry the
 * dialog's state into onClick.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.MyTaskListAdapter;
import cn.raldadex.apps.citymanager.adapter.SubTaskListAdapter;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.bean.response.CancelClueResponseBean;
import cn.raldadex.apps.citymanager.bean.response.MyTask;
import cn.raldadex.apps.citymanager.bean.response.NewFinishedBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailRespBean;
import cn.raldadex.apps.citymanager.databinding.FragmentPreyBinding;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.HunterFeedbackActivity;
import cn.raldadex.apps.citymanager.ui.clue.NewHandPoiClueDetailActivity;
import cn.raldadex.apps.citymanager.ui.clue.PoiClueDetailActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.ListViewDecoration;
import cn.raldadex.apps.citymanager.viewmodel.PreyFragmentModel;
import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreyFragment extends BaseFragment implements SubTaskListAdapter.OnSubItemClickListener, View.OnClickListener, MyTaskListAdapter.OnItemClickListener {

    /**
     * Mode values held in type; they choose the request URL in getData, the adapter's task type in
     * fillData and the empty-view text in refreshUI(response, isRefresh).
     */
    public static final int TAG_MY_TASK = 1;
    public static final int TAG_MY_SAVE = 2;

    /**
     * Created once in the static initializer and returned by getInstance, so every caller of
     * getInstance gets this same fragment object.
     */
    @SuppressLint("StaticFieldLeak")
    private static PreyFragment instance;

    private List<MyTask.DataBean.PoisBean> mData;
    private int taskTotalPages;
    /**
     * Clues ticked in the abandon dialog: cleared when the more button opens the dialog, changed
     * in onSubItemClickListener and read in onClick.
     */
    private List<ClueDataBean> selectedClues = new ArrayList<>();

    private Dialog abandonDialog;

    /**
     * One-based page to request; reset to 1 on refresh, raised by load-more, then replaced by the
     * server's current page in fillData.
     */
    private int page = 1;
    private int type = TAG_MY_TASK;

    private MyTaskListAdapter mTaskListAdapter;
    FragmentPreyBinding fragmentPreyBinding;
    /**
     * List item whose more button opened the abandon dialog; passed to feedback once the abandon
     * request succeeds.
     */
    private MyTask.DataBean.PoisBean poisBean;

    @BindView(R.id.activity_task_list_container)
    RefreshRecyclerView mRecyclerView;
    @BindView(R.id.rgp_type)
    RadioGroup rgpType;
    @BindView(R.id.tv_prey_empty)
    TextView tvEmpty;
    @BindView(R.id.cursor_left)
    RelativeLayout cursorLeft;
    @BindView(R.id.cursor_right)
    RelativeLayout cursorRight;
    PreyFragmentModel preyFragmentModel;

    private static final String KEY_PROPERTIES_DURATION = "duration";
    /**
     * Time in milliseconds when the fragment last became visible; it stays 0 until the first show.
     */
    private long mDurationStart = 0;
    public static  PreyFragment getInstance(){
        return  instance;
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_prey;
    }

    static {
        instance = new PreyFragment();
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        // The model is built only when absent, so a later createView reuses the existing one.
        if (null == preyFragmentModel) {
            preyFragmentModel = new PreyFragmentModel(context);
        }
        fragmentPreyBinding = DataBindingUtil.bind(rootView);
        fragmentPreyBinding.setPrey(preyFragmentModel);

        initRecyclerView();
        initRadioGroup();
        // The mode switch is disabled during the guide; the non-guide branch of refreshUI enables
        // it again.
        if (MyApplication.isInNewHandGuide) {
            rgpType.setEnabled(false);
        }
        refreshUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void refreshUI() {
        if (MyApplication.isInNewHandGuide) { //新手引导
            // Guide mode disables swipe refresh and shows only the fixed guide item, with no
            // network request.
            mRecyclerView.getSwipeRefreshLayout().setEnabled(false);
            tvEmpty.setVisibility(View.GONE);
            mTaskListAdapter.clear();
            mTaskListAdapter.add(MyTask.DataBean.PoisBean.getNewHandPoisBean());
            preyFragmentModel.isJumpViewVisible.set(true);
        } else {

            preyFragmentModel.isJumpViewVisible.set(false);
            rgpType.setEnabled(true);
            // Resetting page here makes updateData start again from the first page.
            page = 1;
            updateData();
        }

    }

    private void initRadioGroup() {
        rgpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Sets the mode and which cursor is visible, then refreshUI reloads page 1 for the
                // new mode.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_my_task_type:
                        type = TAG_MY_TASK;
                        cursorLeft.setVisibility(View.VISIBLE);
                        cursorRight.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_my_save_type:
                        type = TAG_MY_SAVE;
                        cursorLeft.setVisibility(View.INVISIBLE);
                        cursorRight.setVisibility(View.VISIBLE);
                        break;
                }
                refreshUI();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.addItemDecoration(new ListViewDecoration());
        mRecyclerView.setSwipeRefreshColors(ResourceUtils.getColor(R.color.colorAccent),
                ResourceUtils.getColor(R.color.color_green_normal),
                ResourceUtils.getColor(R.color.prey_yellow));

        mTaskListAdapter = new MyTaskListAdapter(context, this);
        mTaskListAdapter.setOnMoreClickListener(new MyTaskListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClickListener(int position) {
                // Drops ticks left from an earlier dialog and remembers the tapped item before the
                // dialog opens; this fragment is passed twice and implements both the sub-item and
                // click listener interfaces.
                selectedClues.clear();
                poisBean = mTaskListAdapter.getData().get(position);
                abandonDialog = AlertUtils.showAbandonDialog(context, position, mTaskListAdapter, PreyFragment.this, PreyFragment.this);
            }
        });
        mTaskListAdapter.addOnItemClickListener(this);
        mRecyclerView.setAdapter(mTaskListAdapter);
        mRecyclerView.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                page = 1;
                getData(true);
            }
        });
        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Page is raised before the check. With taskTotalPages 3 and page 3, page becomes
                // 4, which is past the total, so the no-more footer shows and page returns to 1.
                page++;
                if (page <= taskTotalPages) {
                    getData(false);
                } else {
                    mRecyclerView.dismissSwipeRefresh();
                    mRecyclerView.showNoMore();
                    page = 1;
                }
            }
        });

        updateData();
    }

    /**
     * Dismisses the abandon dialog as a side effect and returns true only if it was showing, so a
     * caller can tell whether this call closed it.
     */
    public boolean isDialogShow() {
        boolean isShow = false;
        if (abandonDialog != null && abandonDialog.isShowing()) {
            abandonDialog.dismiss();
            isShow = true;
        }
        return isShow;
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // Posted to the view's queue, so the spinner and refresh fetch run after the current UI
        // pass rather than inside it.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.showSwipeRefresh();
                getData(true);
            }
        });
        // The new-finished count is requested at once, not deferred like the list fetch.
        getNewFinished();
    }

    /**
     * 获取新完成的任务数并发送通知
     */
    protected void getNewFinished() {
        APIClient.sendGetNewFinished(new HunterRespListener<NewFinishedBean>() {
            @Override
            public void onRespSuccess(NewFinishedBean response) {
                // Publishes the count under the key "new_finished_task"; failures and network
                // errors are ignored.
                EventBus.getDefault().post(new MessageEvent("new_finished_task", response.getData().getNewFinishedTasks()));
            }

            @Override
            public void onRespFail(NewFinishedBean response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    public void getData(final boolean isRefresh) {
        if (MyApplication.isInNewHandGuide) {
            // In guide mode no request is sent; only the spinner is stopped.
            mRecyclerView.dismissSwipeRefresh();
        } else {
            // Stays empty if type matches neither mode constant.
            String baseUrl = "";
            switch (type) {
                case TAG_MY_TASK:
                    baseUrl = APIContext.getPoiTaskList();
                    break;
                case TAG_MY_SAVE:
                    baseUrl = APIContext.getFavoritePoiList();
                    break;
            }
            APIClient.sendGetPoiTaskReq("" + page, baseUrl, new HunterRespListener<MyTask>() {
                @Override
                public void onRespSuccess(MyTask response) {
                    // The empty-view update runs only while the fragment is attached, but fillData
                    // runs either way.
                    if (isAdded()) {
                        refreshUI(response, isRefresh);
                    }
                    fillData(response, isRefresh);
                }

                @Override
                public void onRespFail(MyTask response) {
                    mRecyclerView.dismissSwipeRefresh();
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    mRecyclerView.dismissSwipeRefresh();
                    AlertUtils.showVolleyError(context, error);
                }
            });
        }
    }

    public void refreshUI(MyTask response, boolean isRefresh) {
        if (null != response.getData()) {
            int size = response.getData().getPois().size();
            //空视图
            tvEmpty.setVisibility((0 >= size && isRefresh) ? View.VISIBLE : View.GONE);
            switch (type) {
                case TAG_MY_TASK:
                    tvEmpty.setText(ResourceUtils.getString(R.string.hunter_with_booties));
                    break;
                case TAG_MY_SAVE:
                    tvEmpty.setText(ResourceUtils.getString(R.string.Its_easier_to_find_the_task));
                    break;
            }
        }
    }

    private void fillData(MyTask response, boolean isRefresh) {
        // A response without data only stops the spinner and leaves the list and paging state as
        // they were.
        if (null == response.getData()) {
            mRecyclerView.dismissSwipeRefresh();
            return;
        }
        mData = response.getData().getPois();
        taskTotalPages = response.getData().getTotalPages();
        // The server's current page replaces the local counter, so load-more continues from what
        // the server actually returned.
        page = response.getData().getCurrentPage();
        mTaskListAdapter.setTaskType(type);
        // A refresh replaces the list and scrolls to the top; a load-more appends.
        if (isRefresh) {
            mTaskListAdapter.clear();
            mTaskListAdapter.addAll(mData);
            mRecyclerView.dismissSwipeRefresh();
            mRecyclerView.getRecyclerView().scrollToPosition(0);
        } else {
            mTaskListAdapter.addAll(mData);
            // Clamps page to the total once the last page is appended; with 2 total pages and
            // current page 2, the no-more footer shows.
            if (page >= taskTotalPages) {
                page = taskTotalPages;
                mRecyclerView.showNoMore();
            }
        }
    }

    /**
     * 放弃对话框中选中的任务
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Builds parallel lists in the same order from the ticked clues. Only task ids go to the
        // abandon request; the clue ids are kept for the feedback screen.
        List<String> selectedTaskIds = new ArrayList<>();
        List<String> selectedClueIds = new ArrayList<>();
        for (int i = 0, length = selectedClues.size(); i < length; i++) {
            selectedTaskIds.add("" + selectedClues.get(i).getTask().getId());
            selectedClueIds.add("" + selectedClues.get(i).getId());
        }
        // With nothing ticked, a toast asks for a choice and the dialog stays open.
        if (selectedTaskIds.size() == 0) {
            AlertUtils.showShortToast(context, context.getResources().getString(R.string.Please_Select_the_Task));
        } else {
            if (null != abandonDialog) {
                abandonDialog.dismiss();
            }
            APIClient.sendAbandonTaskReq(selectedTaskIds, new HunterRespListener<CancelClueResponseBean>() {
                @Override
                public void onRespSuccess(CancelClueResponseBean response) {
                    AlertUtils.showShortToast(context, response.getMsg());
                    // After a successful abandon, opens feedback for the remembered item and
                    // reloads the list from page 1.
                    feedback(poisBean, selectedClueIds);
                    updateData();
                }

                @Override
                public void onRespFail(CancelClueResponseBean response) {
                    AlertUtils.showShortToast(context, response.getMsg());
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    AlertUtils.showVolleyError(context, error);
                }
            });
        }
    }

    /**
     * Fills the feedback URL template with the JSON of the item's feedback params for the chosen
     * clues, using reason "clue_abandon". The URL is passed as the "tutorial_link" extra. The cast
     * needs the host context to be a BaseActivity.
     */
    private void feedback(PoiDetailBean poiDetailBean, List<String> selectedClueIds) {
        String clueFeedback = MessageFormat.format(APIContext.getHunterFeedbackUrl(),
                Utils.toJson(poiDetailBean.getFeedBackParams(selectedClueIds, "clue_abandon")));
        Intent intent = new Intent(context, HunterFeedbackActivity.class);
        intent.putExtra("title_name", ResourceUtils.getString(R.string.task_feedback));
        intent.putExtra("task_id", "" + poiDetailBean.getId());
        intent.putExtra("tutorial_link", clueFeedback);
        ((BaseActivity) context).turnToActivity(intent);
    }

    @Override
    public void onSubItemClickListener(ClueDataBean clue, String poiId, boolean isChecked, boolean isInDialog) {
        // A null clue or a clue without a task is ignored. In the dialog, a tick adds the clue and
        // an untick removes one equal entry, with no guard against duplicates. Outside the dialog,
        // only clues whose task is the user's own open the POI detail.
        if (null != clue) {
            ClueDataBean.TaskBean task = clue.getTask();
            if (null != task) {
                if (isInDialog) {
                    if (isChecked) {
                        selectedClues.add(clue);
                    } else {
                        selectedClues.remove(clue);
                    }
                } else {
                    if (task.getIsMine()) {
                        onItemClickListener(poiId);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClickListener(String poiId) {
        // In guide mode the fixed guide item opens in the guide detail screen and the guide moves
        // on a step. Otherwise the detail is fetched, and the progress view is hidden on success,
        // failure and network error alike.
        if (MyApplication.isInNewHandGuide) { //新手引导中
            Intent intent = new Intent(context, NewHandPoiClueDetailActivity.class);
            intent.putExtra("poicluedetail", MyTask.DataBean.PoisBean.getNewHandPoisBean());
            ((BaseActivity) context).turnToActivity(intent);
            nextGuideStep();//进入下一个引导步骤
        } else {
            showProgress();
            APIClient.sendGetPOIReq(poiId, "detail", new HunterRespListener<PoiDetailRespBean>() {
                @Override
                public void onRespSuccess(PoiDetailRespBean response) {
                    hideProgress();
                    Intent intent = new Intent(context, PoiClueDetailActivity.class);
                    intent.putExtra("poicluedetail", response.getData());
                    ((BaseActivity) context).turnToActivity(intent);
                }

                @Override
                public void onRespFail(PoiDetailRespBean response) {
                    hideProgress();
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    hideProgress();
                }
            });
        }
    }

    /**
     * 界面隐藏回调
     * true表示界面被隐藏了，false表示界面显示了
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records the show time; on hide, sends the elapsed milliseconds as "duration" in a
        // "TaskPageDuration" event. Shown at 1000 and hidden at 6000, it sends 5000.
        if (!hidden) {
            mDurationStart = System.currentTimeMillis();
        } else {
            JSONObject properties = new JSONObject();
            try {
                properties.put(KEY_PROPERTIES_DURATION, System.currentTimeMillis() - mDurationStart);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorUtils.track(getActivity(), properties, "TaskPageDuration");
        }

    }

}
