/*
 * Holds a bank city's id and name, and orders cities by the first pinyin letter of their names,
 * falling back to plain string order.
 */
package cn.raldadex.apps.citymanager.bean;

import cn.raldadex.apps.citymanager.util.PinyinUtils;

import java.io.Serializable;

/**
 * 银行所在城市
 */
public class BankCityBean implements Serializable, Comparable<BankCityBean> {

    private String cityId;
    private String cityName;

    /**
     * 按城市名的首字母排序，首字母相同再按名称
     */
    @Override
    public int compareTo(BankCityBean another) {
        // When two names share the same first letter, String.compareTo breaks the tie by comparing
        // their characters' code values.
        int result = PinyinUtils.getFirstLetter(cityName).compareTo(PinyinUtils.getFirstLetter(another.cityName));
        if (result == 0) {
            result = cityName.compareTo(another.cityName);
        }
        return result;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
