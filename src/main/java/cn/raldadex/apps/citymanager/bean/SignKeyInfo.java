/*
 * Carries display texts for price model, drawback mode, settle method and commission, plus a house
 * name and a languages array. All are plain fields behind getters and setters, with no checks on
 * null or empty values.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

public class SignKeyInfo implements Serializable {
    private String priceModelText;
    private String houseName;
    private String drawbackModeText;
    private String settleMethodText;
    private String commissionText;
    private String[] languages;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getPriceModelText() {
        return priceModelText;
    }

    public void setPriceModelText(String priceModelText) {
        this.priceModelText = priceModelText;
    }

    public String getDrawbackModeText() {
        return drawbackModeText;
    }

    public void setDrawbackModeText(String drawbackModeText) {
        this.drawbackModeText = drawbackModeText;
    }

    public String getSettleMethodText() {
        return settleMethodText;
    }

    public void setSettleMethodText(String settleMethodText) {
        this.settleMethodText = settleMethodText;
    }

    public String getCommissionText() {
        return commissionText;
    }

    public void setCommissionText(String commissionText) {
        this.commissionText = commissionText;
    }

    public String[] getLanguages() {
        return languages;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes to that array show through
     * getLanguages and the reverse. A null array stays null, and callers must check before reading
     * its length.
     */
    public void setLanguages(String[] languages) {
        this.languages = languages;
    }
}
