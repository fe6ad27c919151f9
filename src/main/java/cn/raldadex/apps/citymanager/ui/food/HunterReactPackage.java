/*
 * Registers two native modules with React Native and provides no custom view managers.
 */
package cn.raldadex.apps.citymanager.ui.food;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食任务 RN 页面用到的原生模块
 */
public class HunterReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call creates a new list and new module instances bound to the given context.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new HunterAndroidModule(reactContext));
        modules.add(new HDrawNameBoard(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native views; an empty list is returned.
        return new ArrayList<>();
    }
}
