/*
 * Base screen for the house-editing pages. It keeps a TaskDataSet that it loads from the shared
 * HunterDataHolder and writes back whenever the activity saves its state or finishes. It also
 * loads one flash animation in init() for highlighting FlickerFrameLayout items. addEmptyView pads
 * a content column so that it fills the screen below the notice bar.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ContractTaskBean;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;

import java.util.List;

public class BDBaseActivity extends BaseActivity {

    /**
     * Placeholder only: initTaskData() replaces it with the instance stored in the holder, and
     * saveTaskData() writes back whatever this field refers to.
     */
    TaskDataSet taskDataSet = new TaskDataSet();
    ContractTaskBean contractTaskBean = new ContractTaskBean();
    protected List<FlickerFrameLayout> frameLayouts;
    protected Animation animation;

    @Override
    public void initTaskData(){
        // Reads the object stored under the "task_data_set" key, so edits on this page act on the
        // instance that other pages share through the holder.
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
    }

    public void saveTaskData() {
        HunterDataHolder.getInstance().put(taskDataSet);
    }

    @Override
    protected void init() {
        // Loaded once here and reused by loadAnimation, so loadAnimation must not run before
        // init() or it passes a null animation.
        animation = AnimationUtils.loadAnimation(BDBaseActivity.this, R.anim.alpha_scale_anim);

    }

    @Override
    protected int getContentView() {
        // A return of 0 is a default; subclasses return their real layout, as EditAddressActivity
        // does.
        return 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Task data goes to the holder rather than into outState, so it survives recreation
        // through the shared holder.
        saveTaskData();
    }

    @Override
    public void finish() {
        // Saved before super.finish(), so the next screen sees this page's latest task data.
        saveTaskData();
        super.finish();
    }



    /**
     * 动画效果
     */
    protected void loadAnimation(List<FlickerFrameLayout> frameLayouts, int i) {
        // The index must be within the list, or List.get throws IndexOutOfBoundsException.
        FlickerFrameLayout flickerFrameLayout = frameLayouts.get(i);
        CommonUtil.flashItem(flickerFrameLayout, animation);


    }

    protected void addFlickerLayout() {

    }

    /**
     * 更新错误提示
     */
    protected void updateErrorTips() {
    }

    /**
     * 增加空白布局
     * 此时的endlayout必须是初始化后的view值
     */
    protected void addEmptyView(View endLayout, LinearLayout llyContent) {
        // getHeight() returns 0 before layout, which is why endLayout must already be laid out.
        // The spacer height is screen height minus the notice bar, endLayout, the status bar and
        // 56dp: for example 1920 - 100 - 300 - 72 - 168 (56dp at density 3) = 1280.
        int llyNoticeMsgHeight = llyNoticeMsg.getHeight();
        int endLayoutHeight = endLayout.getHeight();
        View emptyView = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = ScreenUtils.getScreenHeight()
                - llyNoticeMsgHeight - endLayoutHeight
                - ScreenUtils.getScreenBarHeight(BDBaseActivity.this)
                - ScreenUtils.dipTopx(56);
        emptyView.setLayoutParams(layoutParams);
        llyContent.addView(emptyView);
    }
}
