/*
 * Holds image errors for four groups of signing documents. Each group is a HashMap from a String
 * key to a String message, filled by Gson from the matching JSON key. Unlike the other error beans
 * it uses no ErrorMsg, and each group can hold several entries. Maps start empty, so a group with
 * no errors reads as an empty map rather than null, unless a setter stores null. Getters return
 * the live maps.
 */
package cn.raldadex.apps.citymanager.bean.errormsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class SignErrorMsg implements Serializable {

    @SerializedName("signature_images")
    private HashMap<String, String> signature_images = new HashMap<>();
    @SerializedName("validate_images")
    private HashMap<String, String> validate_images = new HashMap<>();
    @SerializedName("waka_contract_images")
    private HashMap<String, String> waka_contract_images = new HashMap<>();
    @SerializedName("ctrip_contract_images")
    private HashMap<String, String> ctrip_contract_images = new HashMap<>();

    public HashMap<String, String> getSignature_images() {
        return signature_images;
    }

    public void setSignature_images(HashMap<String, String> signature_images) {
        this.signature_images = signature_images;
    }

    public HashMap<String, String> getValidate_images() {
        return validate_images;
    }

    public void setValidate_images(HashMap<String, String> validate_images) {
        this.validate_images = validate_images;
    }

    public HashMap<String, String> getWaka_contract_images() {
        return waka_contract_images;
    }

    public void setWaka_contract_images(HashMap<String, String> waka_contract_images) {
        this.waka_contract_images = waka_contract_images;
    }

    public HashMap<String, String> getCtrip_contract_images() {
        return ctrip_contract_images;
    }

    public void setCtrip_contract_images(HashMap<String, String> ctrip_contract_images) {
        this.ctrip_contract_images = ctrip_contract_images;
    }
}
