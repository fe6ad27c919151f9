/*
 * Static, app-wide lookup tables that turn codes into localized display strings, plus the current
 * locale and language code constants. `init` fills the tables from resources once a context is
 * available. `initPackageMaps` builds the package names from server beans. All state is shared
 * mutable statics.
 */
package cn.raldadex.apps.citymanager.util;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;

import java.util.HashMap;
import java.util.List;

public class Common {

    /**
     * Must be assigned before `init` runs, because the two price-mode tables read their resources
     * through this field rather than through the passed context.
     */
    public static Application application;

    // 合作协议
    public static HashMap<String, String> agreementMaps = new HashMap<>();

    // 價格模式
    private static SparseArray<String> priceModeMaps = new SparseArray<>();

    // 合作协议
    private static SparseArray<String> ctripAgreementMaps = new SparseArray<>();

    // 價格模式
    private static HashMap<String, String> ctripPriceModeMaps = new HashMap<>();

    // 套餐
    public static HashMap<String, String> packageMaps = new HashMap<>();

    // 房间套餐
    public static String[] roomPackageNames = new String[0];

    // 支持的语言
    public static String[] languages = new String[0];

    // 语言相关Key
    public static String locale = "en";
    /**
     * Codes for simplified Chinese, traditional Chinese, English and Korean; they are not final,
     * so any code can reassign them.
     */
    public static String LANGUAGE_CN = "zh-CN";
    public static String LANGUAGE_TW = "zh-TW";
    public static String LANGUAGE_EN = "en";
    public static String LANGUAGE_KO = "ko";

    // 售卖语言
    public static HashMap<String, String> retailerlanguage = new HashMap<>();


    // 标记线索跳转
    public static final int TURN_TO_ARRIVETYPE = 1;

    /**
     * Resolves each display string once, at call time. If the app language later changes, the
     * tables keep the old text until `init` runs again. Repeated calls overwrite the same keys.
     */
    public static void init(Context context) {
        // 合作协议
        agreementMaps.put("2", context.getResources().getString(R.string.moderate));
        // Agreement keys are strings `"0"` to `"3"`, where `"0"` maps to the select prompt.
        agreementMaps.put("1", context.getResources().getString(R.string.strict));
        agreementMaps.put("3", context.getResources().getString(R.string.flexible));
        agreementMaps.put("0", context.getResources().getString(R.string.select));

        // 价格模式
        priceModeMaps.put(2, application.getResources().getString(R.string.selling_rate_model));
        // Price-mode keys are the integers 2 and 1, used as `SparseArray` indices.
        priceModeMaps.put(1, application.getResources().getString(R.string.net_rate_model));


        // 携程合作协议
        ctripAgreementMaps.put(1, context.getResources().getString(R.string.free_cancellation));
        ctripAgreementMaps.put(2, context.getResources().getString(R.string.non_refundable_after_confirmed_2));
        ctripAgreementMaps.put(3, context.getResources().getString(R.string.free_cancellation_before_hours));
        ctripAgreementMaps.put(4, context.getResources().getString(R.string.select));

        // 携程价格模式
        ctripPriceModeMaps.put("SELL", application.getResources().getString(R.string.selling_price));
        ctripPriceModeMaps.put("COST", application.getResources().getString(R.string.base_price));


        // 售卖语言
        languages = context.getResources().getStringArray(R.array.retailer_languages);

        // Keys are `"local"`, `"en"` and `"zh"`, each mapped to the display name of that sale
        // language.
        retailerlanguage.put("local", context.getResources().getString(R.string.local_language));
        retailerlanguage.put("en", context.getResources().getString(R.string.english));
        retailerlanguage.put("zh", context.getResources().getString(R.string.chinese));
    }

    public static void initPackageMaps(List<CommonBean> dates) {
        // On a null or empty list nothing changes, so earlier names and map entries stay.
        if (dates != null && dates.size() > 0) {
            // The array is replaced with a new one sized to the list; for example, beans ("a","X")
            // and ("b","Y") give `["X","Y"]` and map a→X, b→Y.
            roomPackageNames = new String[dates.size()];
            for (int i = 0; i < dates.size(); i++) {
                CommonBean bean = dates.get(i);
                roomPackageNames[i]  = bean.getName();
                // The map is never cleared, so ids from earlier calls remain. A duplicate id keeps
                // the name of its last occurrence, while the array still holds every name in list
                // order.
                packageMaps.put(bean.getId(), bean.getName());
            }
        }
    }
}
