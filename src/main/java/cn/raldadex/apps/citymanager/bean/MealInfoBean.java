/*
 * Holds one meal option: a key, a name, an int enable flag, a price kept as a string, and a
 * boolean that says whether the price is shown.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 携程酒店的早餐信息
 */
public class MealInfoBean implements Serializable {

    private String key;
    private String name;
    /**
     * enable is an int rather than a boolean, so its allowed values are set by whoever fills the
     * bean.
     */
    private int enable;
    private String price;
    private boolean show_price;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isShow_price() {
        return show_price;
    }

    public void setShow_price(boolean show_price) {
        this.show_price = show_price;
    }
}
