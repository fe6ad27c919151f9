/*
 * Holds a currency value and its display name as two strings with plain accessors and no other
 * logic.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 币种
 */
public class Currenciesbean implements Serializable {

    private String currency;
    private String currency_name;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }
}
