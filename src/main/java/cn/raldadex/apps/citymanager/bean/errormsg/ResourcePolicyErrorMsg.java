/*
 * Maps the JSON error keys for the price, brokerage, drawback and settlement settings onto
 * camel-case Java fields through @SerializedName; for example, "brokerage_ratio" fills
 * brokerageRatio. A Java field can be renamed without changing what Gson reads, as long as the
 * annotation stays. Editing an annotation string changes which JSON key fills that field. Each
 * field starts as a new ErrorMsg, so an absent key leaves a non-null value.
 */
package cn.raldadex.apps.citymanager.bean.errormsg;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourcePolicyErrorMsg implements Serializable {

    @SerializedName("price_mode")
    private ErrorMsg priceMode = new ErrorMsg();
    @SerializedName("brokerage_ratio")
    private ErrorMsg brokerageRatio = new ErrorMsg();
    @SerializedName("drawback_mode")
    private ErrorMsg drawbackMode = new ErrorMsg();
    @SerializedName("settlement_mode")
    private ErrorMsg settlementMode = new ErrorMsg();

    public ErrorMsg getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(ErrorMsg priceMode) {
        this.priceMode = priceMode;
    }

    public ErrorMsg getBrokerageRatio() {
        return brokerageRatio;
    }

    public void setBrokerageRatio(ErrorMsg brokerageRatio) {
        this.brokerageRatio = brokerageRatio;
    }

    public ErrorMsg getDrawbackMode() {
        return drawbackMode;
    }

    public void setDrawbackMode(ErrorMsg drawbackMode) {
        this.drawbackMode = drawbackMode;
    }

    public ErrorMsg getSettlementMode() {
        return settlementMode;
    }

    public void setSettlementMode(ErrorMsg settlementMode) {
        this.settlementMode = settlementMode;
    }
}
