/*
 * Maps a bounty balance response: it extends ResponseBaseBean and adds the payload under the
 * "data" key. That payload holds the remaining amount and its unit, the minimum withdrawal amount,
 * a settlement mode and a card record. Every amount is a String, so callers parse it before
 * comparing the balance with minWithdraw.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

public class MyBounty extends ResponseBaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("amount_remaining")
        private String remaining;
        @SerializedName("amount_remaining_unit")
        private String remainingUnit;
        /**
         * No initializer, so this is null when the response omits the key.
         */
        @SerializedName("payoneer_card")
        private PayoneerCard payoneerCard;
        @SerializedName("settlement_mode")
        private String settlementMode;

        @SerializedName("min_withdraw_amount")
        private String minWithdraw;

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }

        public String getRemainingUnit() {
            return remainingUnit;
        }

        public void setRemainingUnit(String remainingUnit) {
            this.remainingUnit = remainingUnit;
        }

        public PayoneerCard getPayoneerCard() {
            return payoneerCard;
        }

        public void setPayoneerCard(PayoneerCard payoneerCard) {
            this.payoneerCard = payoneerCard;
        }

        public String getSettlementMode() {
            return settlementMode;
        }

        public void setSettlementMode(String settlementMode) {
            this.settlementMode = settlementMode;
        }

        public String getMinWithdraw() {
            return minWithdraw;
        }

        public void setMinWithdraw(String minWithdraw) {
            this.minWithdraw = minWithdraw;
        }

        /**
         * Inherits the fields of the card bean it extends and adds email. The email starts as "",
         * so getEmail returns an empty string rather than null when the key is absent and the
         * no-argument constructor runs.
         */
        public static class PayoneerCard extends PayoneerInfoBean.DataBean.PayoneerCardBean{
            @SerializedName("email")
            private String email = "";

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

        }

    }

}
