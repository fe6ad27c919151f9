/*
 * Wraps the bounty price of a city clue: the base class carries the status fields, and the nested
 * DataBean under data carries a currency and an amount.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 城市线索的赏金
 */
public class CluePrice extends ResponseBaseBean {

    /**
     * Null until filled; a reply without data leaves it null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String currency;
        /**
         * The bounty is kept as text, so callers must parse it before doing any arithmetic.
         */
        private String bounty;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getBounty() {
            return bounty;
        }

        public void setBounty(String bounty) {
            this.bounty = bounty;
        }
    }
}
