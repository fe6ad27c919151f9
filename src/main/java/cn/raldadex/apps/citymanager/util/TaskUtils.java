/*
 * Turns a task JSON response into the screen that handles that task type. parseJson reads the
 * type, records it in MyApplication.taskType and in SharedPreferences, and maps it to a flag. Sign
 * and collection tasks go to a TaskThread, which loads the page config and metadata JSON off the
 * main thread and then posts START_TASK to the handler; the handler opens MenuActivity or
 * ClueGuideActivity with both JSON strings attached. Image, food and Ctrip tasks launch their
 * screens directly. The singleton shares one static context that every getInstance call replaces.
 */
package cn.raldadex.apps.citymanager.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CtripTaskResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.taskcell.HouseCollectionTask;
import cn.raldadex.apps.citymanager.bean.taskcell.HouseSignTask;
import cn.raldadex.apps.citymanager.bean.taskcell.ImageCollectionTask;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskBaseInfo;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.event.TaskController;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.MenuActivity;
import cn.raldadex.apps.citymanager.ui.clue.ClueGuideActivity;
import cn.raldadex.apps.citymanager.ui.ctrip.CtripAddHouseActivity;
import cn.raldadex.apps.citymanager.ui.food.FoodActivity;
import cn.raldadex.apps.citymanager.ui.house.collection.TaskDetailActivity;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TaskUtils {

    public static final String CONFIG_JSON = "config_json";
    public static final String META_JSON = "meta_json";
    public static final String STATIC_DATA = "static_data";

    private static TaskUtils instance = null;
    /**
     * Marks a quoted config value as a string-resource key. replaceTranlateConfigKey strips this
     * prefix and looks up the rest.
     */
    private static final String TRANSLATE = "translate::@";

    /**
     * Double-checked lazy creation. The context is overwritten on every call, even when the
     * instance already exists, so toasts, launches and progress hiding all use the context passed
     * most recently.
     */
    public static TaskUtils getInstance(Context mContext) {
        if (instance == null) {
            synchronized (TaskUtils.class) {
                if (instance == null) {
                    instance = new TaskUtils();
                }
            }
        }
        context = mContext;
        return instance;
    }

    private static Context context;

    TaskUtils() {

    }

    /**
     * True only for a non-null bean whose code is exactly "0"; a null or empty code counts as
     * failure.
     */
    public boolean isSuccess(ResponseBaseBean bean) {
        return bean != null && !TextUtils.isEmpty(bean.getCode()) && "0".equals(bean.getCode());
    }

    public void parseJson(String json) {
        // 1.解析是哪种task
        TaskBaseInfo bean = Utils.fromJson(json, TaskBaseInfo.class);

        if (!isSuccess(bean)) {
            AlertUtils.showToastView(context, 0, bean.getMsg());
        } else {
            MyApplication.taskType = bean.getData().getType();
            SharedPreferencesUtils.saveTaskType(MyApplication.taskType);
            // An unknown type keeps -1, which matches no case below. Nothing is opened in that
            // case, and the progress indicator is not hidden.
            int flag = -1;
            switch (MyApplication.taskType) {
                case "HouseCollectionTask":
                    flag = 4;
                    break;
                case "DoubleSignTask":
                    flag = 1;
                    break;
                case "RestaurantTask":
                    flag = 6;
                    break;
                case "HouseSignTask":
                    flag = 2;
                    break;
                case "HouseContractTask":
                    flag = 0;
                    break;
                case "DoubleHouseSignTask":
                    flag = 3;
                    break;
                case "ImageCollectionTask":
                    flag = 5;
                    break;

                case "CtripGourmetTask":
                    flag = 7;
                    break;

                case "CtripHouseTask":
                    flag = 8;
                    break;
            }

            // Flags 0 to 3 share the sign-task path. For example, "DoubleHouseSignTask" gives 3
            // and falls through to the same HouseSignTask parse and TaskThread as
            // "HouseContractTask". Flags 6 and 7 both go to the food screen with the raw JSON.
            switch (flag) {
                case 0:
                case 1:
                case 2:
                case 3:
                    HouseSignTask signTask = Utils.fromJson(json, HouseSignTask.class);
                    TaskThread thread = new TaskThread(signTask);
                    thread.start();
                    break;
                case 4:
                    HouseCollectionTask collectionTask = Utils.fromJson(json, HouseCollectionTask.class);
                    TaskThread thread1 = new TaskThread(collectionTask);
                    thread1.start();
                    break;
                case 5:
                    ImageCollectionTask associateResBean = Utils.fromJson(json, ImageCollectionTask.class);
                    startAddPhotoActivity(associateResBean, bean.getData().getClueTypeName());
                    break;
                case 6:
                case 7:
                    startFoodActivity(json);
                    break;

                case 8:
                    CtripTaskResponseBean ctripTaskResponseBean = Utils.fromJson(json, CtripTaskResponseBean.class);
                    // The task data is put into HunterDataHolder under the task type name before
                    // the activity starts; the whole response bean is also passed in the intent.
                    HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskResponseBean.getData().getTaskData());
                    startAddCtripHouseActivity(ctripTaskResponseBean);

                    break;
            }
        }
    }

    /**
     * Background worker for sign and collection tasks. File reads and resource lookups happen
     * here, and the results reach the UI only through the handler message.
     */
    class TaskThread extends Thread {
        TaskController task;
        String metaFileName;
        String configFileName;

        TaskThread(TaskController task) {
            this.task = task;
        }

        @Override
        public void run() {
            super.run();

            boolean isFisrt;
            // Only "HouseCollectionTask" uses the collection files and the collection first-start
            // flag. Every other type that reaches this thread (the four sign types) uses the
            // sign-task files and flag.
            if (MyApplication.taskType.equals("HouseCollectionTask")) {
                configFileName = "pageConfig.json";
                metaFileName = "collectionMeta.json";
                isFisrt = SharedPreferencesUtils.getIsFirstStartCollectTask();
            } else {
                configFileName = "SignTaskJSON.json";
                metaFileName = "SignTaskMetaData.json";
                isFisrt = SharedPreferencesUtils.getIsFirstStartSignTask();
            }

            // Both loads finish before the message is sent because the handler reads configJson
            // and metaJson from this instance, not from the bundle.
            initConfigJson(configFileName);
            initMetaJson(metaFileName);

            Message msg = new Message();
            msg.what = START_TASK;
            Bundle bundle = new Bundle();
            bundle.putSerializable(TASK_DATA, task);
            bundle.putSerializable(IS_FIRST, isFisrt);
            msg.setData(bundle);

            handler.sendMessage(msg);
        }
    }

    String configJson = "";
    String metaJson = "";

    private static final String IS_FIRST = "is_first";
    private static final String TASK_DATA = "task_data";
    /**
     * Message code that links TaskThread to the handler; the handler ignores any other what value.
     */
    private static final int START_TASK = 0X6e;

    /**
     * Looks up a ready string under the app version name, the locale and the file name joined
     * together. Only when that lookup is empty is the asset read and its placeholders translated.
     * The result is not put back into HunterDataHolder here, so a later call repeats the read. If
     * the read fails, metaJson stays empty or null.
     */
    private String initMetaJson(String metaFileName) {
        metaJson = (String) HunterDataHolder.getInstance()
                .get(CommonUtil.getAppVersionName() + Common.locale + metaFileName);

        if (TextUtils.isEmpty(metaJson)) {
            try {
                InputStream is = Common.application.getResources().getAssets().open(metaFileName);
                int length = is.available();
                byte[] b = new byte[length];
                is.read(b);
                is.close();
                metaJson = new String(b, "utf-8");
                replaceTranlateKey();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return metaJson;
    }

    private String initConfigJson(String configFileName) {
        configJson = (String) HunterDataHolder.getInstance().get(
                CommonUtil.getAppVersionName() + Common.locale
                        + configFileName);
        if (TextUtils.isEmpty(configJson)) {
            try {
                InputStream is = Common.application.getResources().getAssets().open(configFileName);
                int length = is.available();
                byte[] b = new byte[length];
                is.read(b);
                is.close();
                configJson = new String(b, "utf-8");
                replaceTranlateConfigKey();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return configJson;
    }

    /**
     * Replaces each ${translate:key} placeholder with the string resource named key. For
     * "${translate:save}", the lookbehind and lookahead capture "save", and the whole placeholder
     * is swapped for Utils.getString(context, "save"). The matcher keeps scanning the original
     * text while replace rewrites every occurrence, so when a key appears again its replace
     * changes nothing.
     */
    private void replaceTranlateKey() {
        Pattern pattern = Pattern.compile("(?<=\\$\\{translate:).*?(?=\\})");
        Matcher matcher = pattern.matcher(metaJson);
        while (matcher.find()) {
            String result = matcher.group();
            String beReplaceText = "${translate:" + result + "}";
            String replaceText = (String) Utils.getString(Common.application.getApplicationContext(), result);

            metaJson = metaJson.replace(beReplaceText, replaceText);
        }
    }

    private void replaceTranlateConfigKey() {
        Pattern pattern = Pattern.compile("(?<=\").*?(?=\")");
        Matcher matcher = pattern.matcher(configJson);
        while (matcher.find()) {
            String result = matcher.group();
            String beReplaceText = "";
            String replaceText = "";
            if (result.startsWith(TRANSLATE)) {
                beReplaceText = "\"" + result + "\"";
                replaceText = "\"" + (String) Utils.getString(Common.application.getApplicationContext(), result.replace(TRANSLATE, "")) + "\"";
                configJson = configJson.replace(beReplaceText, replaceText);
            }
        }
    }


    /**
     * 美食任务
     */
    public void startFoodActivity(String json) {
        // Each of these stays empty if the parsing below fails partway through, and the activity
        // is still launched with whatever was filled in.
        String task_id = "";
        String task_data = "";
        String lang_data = "";
        String static_data = "";

        try {
            JSONObject taskJson = new JSONObject(json);
            JSONObject dataJson = taskJson.getJSONObject("data");
            task_id = dataJson.getString("id");
            task_data = dataJson.toString();

            // Language data comes from the ACache entry for the current locale. Without that
            // entry, lang_data stays empty.
            JSONObject langJson = (JSONObject) ACache.get(context).getAsJSONObject(Common.locale);
            if (langJson != null) {
                lang_data = langJson.getJSONObject("lang_data").toString();
            }
            Gson gson = new Gson();
            static_data = gson.toJson(Utils.getStaticInfo().getData());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle launchOptions = new Bundle();
        launchOptions.putString("login_string", GlobalData.getCustomer().getLogin_string());
        launchOptions.putString("user_id",GlobalData.getCustomer().getHunterId());
        launchOptions.putString("task_id", task_id);
        launchOptions.putString("task_data", task_data);
        launchOptions.putString("locale", Common.locale);
        launchOptions.putString("lang_data", lang_data);
        launchOptions.putSerializable("static_infos", static_data);
        launchOptions.putSerializable("country_codes", Utils.toJson(Utils.getCountryCodeInfo().getData().getCountry_codes()));
        // The options are stored on FoodActivity's static reactInfo rather than in the intent, and
        // they are set before the activity is started.
        FoodActivity.reactInfo.setLaunchOptions(launchOptions);
        hideProgress();
        Intent intent = new Intent(context, FoodActivity.class);
        turnToActivity(intent, 1003);
    }

    private void hideProgress() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    /**
     * When true, startAddHouseActivity shows the clue guide even when it is not the first start.
     */
    public boolean isOpenClueGuide = false;

    /**
     * Uses the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that created this singleton.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case START_TASK:
                    Bundle bundle = msg.getData();
                    startAddHouseActivity((TaskController) bundle.getSerializable(TASK_DATA),
                            bundle.getBoolean(IS_FIRST));
                    break;
            }
        }
    };

    /**
     * Opens MenuActivity only when it is not the first start and isOpenClueGuide is false, and
     * ClueGuideActivity otherwise. Both screens get the task under an extra key named by the
     * current task type, plus the config and meta JSON, and request code 1003.
     */
    public void startAddHouseActivity(TaskController taskController, boolean isFirst) {
        hideProgress();
        if (!isFirst && !this.isOpenClueGuide) {
            Intent intent = new Intent(context, MenuActivity.class);
            intent.putExtra(MyApplication.taskType, taskController);
            intent.putExtra(CONFIG_JSON, this.configJson);
            intent.putExtra(META_JSON, this.metaJson);
            turnToActivity(intent, 1003);
        } else {
            Intent intent = new Intent(context, ClueGuideActivity.class);
            intent.putExtra(MyApplication.taskType, taskController);
            intent.putExtra(CONFIG_JSON, this.configJson);
            intent.putExtra(META_JSON, this.metaJson);
            turnToActivity(intent, 1003);
        }
    }


    public void startAddPhotoActivity(TaskController controller, String clueTypeName) {
        hideProgress();
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(MyApplication.taskType, controller);
        intent.putExtra("clue_type_name", clueTypeName);
        turnToActivity(intent, 1003);
    }

    /**
     * Unlike the other launchers, this one uses the overload without a request code, so no result
     * comes back.
     */
    public void startAddCtripHouseActivity(CtripTaskResponseBean ctripTaskResponseBean) {
        hideProgress();
        Intent intent = new Intent(context, CtripAddHouseActivity.class);
        intent.putExtra(MyApplication.taskType, ctripTaskResponseBean);
        turnToActivity(intent);
    }


    public void turnToActivity(Intent intent) {
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * With an Activity context, the request code is used and the slide transition is applied. Any
     * other context starts the intent plainly, with no result and no animation.
     */
    public void turnToActivity(Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            context.startActivity(intent);
        }
    }
}
