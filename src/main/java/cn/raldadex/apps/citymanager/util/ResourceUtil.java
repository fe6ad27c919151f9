/*
 * Applies the language chosen in settings to the app's resources and records the matching server
 * language tag in Common.locale. updateLanguage maps the stored choice to a Locale and writes it
 * into the given context's configuration. It also writes it into the application's configuration
 * when that is a different Resources object, then derives the tag through toLocaleString.
 * getLocale returns whatever was last recorded, so it reflects the setting only after
 * updateLanguage has run.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 应用语言设置
 * 语言选项（见 SettingActivity）：0 跟随系统，1 简体中文，2 English，3 한국어，4 ไทย
 */
public class ResourceUtil {

    public static final int LANGUAGE_SYSTEM = 0;
    public static final int LANGUAGE_ZH_CN = 1;
    public static final int LANGUAGE_ENGLISH = 2;
    public static final int LANGUAGE_KOREAN = 3;
    public static final int LANGUAGE_THAI = 4;

    /**
     * 按保存的语言更新 Configuration，并记录请求用的 Common.locale
     */
    public static void updateLanguage(Context context) {
        Locale locale;
        switch (SharedPreferencesUtils.getAppLanguage()) {
            case LANGUAGE_ZH_CN:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANGUAGE_ENGLISH:
                locale = Locale.ENGLISH;
                break;
            case LANGUAGE_KOREAN:
                locale = Locale.KOREAN;
                break;
            case LANGUAGE_THAI:
                locale = new Locale("th");
                break;
            // Any unknown stored value falls back to the device default, the same as 0 (follow
            // system).
            default:
                locale = Locale.getDefault();
                break;
        }

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
        // The application's Resources are updated too when they differ from the context's, so
        // lookups through Common.application use the same language.
        if (Common.application != null && Common.application.getResources() != resources) {
            Resources appResources = Common.application.getResources();
            Configuration appConfig = appResources.getConfiguration();
            appConfig.locale = locale;
            appResources.updateConfiguration(appConfig, appResources.getDisplayMetrics());
        }

        Common.locale = toLocaleString(locale);
    }

    public static String getLocale() {
        return Common.locale;
    }

    /**
     * 转换为服务端使用的语言标识：zh-CN、zh-TW、en、ko、th
     */
    private static String toLocaleString(Locale locale) {
        // The regions TW, HK and MO map to Common.LANGUAGE_TW and every other zh country to
        // Common.LANGUAGE_CN. Korean is matched against Common.LANGUAGE_KO and Thai against "th".
        // Anything else becomes Common.LANGUAGE_EN, e.g. zh_HK gives TW, zh_SG gives CN and ja
        // gives EN.
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
                return Common.LANGUAGE_TW;
            }
            return Common.LANGUAGE_CN;
        } else if (Common.LANGUAGE_KO.equals(language)) {
            return Common.LANGUAGE_KO;
        } else if ("th".equals(language)) {
            return "th";
        }
        return Common.LANGUAGE_EN;
    }
}
