/*
 * Hosts a React Native screen whose component name and launch options both come from the static
 * reactInfo, read whenever the activity asks for them.
 */
package cn.raldadex.apps.citymanager.ui.food;

import android.os.Bundle;

import cn.raldadex.apps.citymanager.model.ReactInfo;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/**
 * 美食任务页：RN 页面，组件名与启动参数取自 reactInfo（TaskUtils.startFoodActivity 填入）
 */
public class FoodActivity extends ReactActivity {

    /**
     * Static and shared, so whatever value is set before the activity starts decides which
     * component loads; the default is HunterFoodTask with no launch options.
     */
    public static ReactInfo reactInfo = new ReactInfo("HunterFoodTask", null);

    @Override
    protected String getMainComponentName() {
        return reactInfo.getMainComponentName();
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // The delegate gets the current component name, and it reads its launch options from
        // reactInfo when asked.
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected Bundle getLaunchOptions() {
                return reactInfo.getLaunchOptions();
            }
        };
    }
}
