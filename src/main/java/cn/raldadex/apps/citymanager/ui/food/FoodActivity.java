package cn.raldadex.apps.citymanager.ui.food;

import android.os.Bundle;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.model.ReactInfo;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美食任务页。任务表单本由 RN 页面（reactInfo 的组件与启动参数）承载，
 * 这里只显示 TaskUtils 传入的任务信息
 */
public class FoodActivity extends BaseActivity {

    public static ReactInfo reactInfo = new ReactInfo("HunterFoodTask", null);

    @Override
    protected int getContentView() {
        return R.layout.activity_food;
    }

    @Override
    protected void init() {
        headerViewModel.setTitle(ResourceUtils.getString(R.string.food));
        headerViewModel.isTextRightVisible.set(false);
        TextView tvTaskId = (TextView) findViewById(R.id.tv_food_task_id);
        TextView tvTaskName = (TextView) findViewById(R.id.tv_food_task_name);

        Bundle launchOptions = reactInfo.getLaunchOptions();
        if (launchOptions == null) {
            return;
        }
        tvTaskId.setText(launchOptions.getString("task_id", ""));
        String taskData = launchOptions.getString("task_data");
        if (taskData != null) {
            try {
                JSONObject taskJson = new JSONObject(taskData);
                tvTaskName.setText(taskJson.optString("name", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getPageName() {
        return "美食任务";
    }
}
