/*
 * Holds a user's profile on top of HunterBean: contact and identity fields, bank details, local
 * paths of ID card images, several flags and counters, and a login token. Almost every member is a
 * plain getter or setter over a snake_case field. getToken is the exception, since it derives its
 * result and can rewrite the stored token. NewUserInfoResponseBean wraps one instance as its
 * payload.
 */
package cn.raldadex.apps.citymanager.bean.response;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.util.GlobalData;

public class NewUserInfoBean extends HunterBean {

    /**
     * Every String field except the three recommended counts has no initializer, so its getter
     * returns null until it is set.
     */
    private String id;
    private String cellphone;
    private String nickname;
    private String real_name;
    private String avatar_url;
    private String bank_name;
    private String bank_account_name;
    private String created_at;
    private String wechat_num;
    private String line_num;
    private String id_card_num;
    private String id_card_front_url;
    private String id_card_back_url;
    private String bank_account_num;
    private String idCardFrontLocalPath;//id正面本地地址
    private String idCardBackLocalPath;//id背面本地地址
    /**
     * Only its own accessors touch this flag in this class; it defaults to false.
     */
    private boolean isSubmit;

    private String bank_country_id;
    private String bank_country_name;
    private String bank_account_swift;
    private String bank_addr;
    private String token;
    private String cellphone_code;
    /**
     * The getter is named is_bd() rather than isIs_bd(), so JavaBeans-style lookup does not treat
     * it as a property getter.
     */
    private boolean is_bd;
    private boolean has_payoneer_card;
    private String transfer_type;


    /**
     * Booleans default to false, so a flag missing from the response reads as false.
     */
    private boolean newbie_task_finished;
    private boolean newbie_task_skip;

    /**
     * task_finished_count and destination_count are ints that default to 0.
     */
    private int task_finished_count;

    public void setDestination_count(int destination_count) {
        this.destination_count = destination_count;
    }

    public int getDestination_count() {
        return destination_count;
    }

    private int destination_count;
    private String has_award_bounty;

    /**
     * These three counts are strings that default to "0". A caller showing them gets "0" rather
     * than null when the response leaves them out and the default constructor runs. Parse them
     * before any arithmetic.
     */
    private String recommended_count = "0";
    private String recommended_pending_count = "0";
    private String recommended_user_count = "0";

    /**
     * No setter in this class validates, trims or copies its argument; each stores the reference
     * as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getBank_country_id() {
        return bank_country_id;
    }

    public void setBank_country_id(String bank_country_id) {
        this.bank_country_id = bank_country_id;
    }

    public String getBank_country_name() {
        return bank_country_name;
    }

    public void setBank_country_name(String bank_country_name) {
        this.bank_country_name = bank_country_name;
    }

    public String getBank_account_swift() {
        return bank_account_swift;
    }

    public void setBank_account_swift(String bank_account_swift) {
        this.bank_account_swift = bank_account_swift;
    }

    public String getBank_addr() {
        return bank_addr;
    }

    public void setBank_addr(String bank_addr) {
        this.bank_addr = bank_addr;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getId() {
        return id;
    }

    public String getCellphone() {
        return cellphone;
    }

    /**
     * Unlike the other getters, this one derives its value and can change the stored token, so
     * calling it twice may not give the same result.
     */
    public String getToken() {
        // token 格式为“id:验证字符串”，这里保留“:”后面的验证字符串；没有 token 时由当前用户拼出
        String result;
        // TextUtils.isEmpty is true for both null and "", so either value sends the call to the
        // fallback.
        if (token == null || TextUtils.isEmpty(token)) {
            // The fallback keeps the id and the colon, unlike the other branch: hunter id 42 and
            // login string abcd give "42:abcd". A null part is written as the text "null", and a
            // null from getCustomer() throws NullPointerException.
            result = (GlobalData.getCustomer().getHunterId()) + ":" + (GlobalData.getCustomer().getLogin_string());
        } else {
            // indexOf gives -1 when there is no colon, so separatorIndex + 1 is 0 and the whole
            // token is kept. For "42:abcd" it gives 2, which keeps "abcd".
            int separatorIndex = token.indexOf(":");
            // The trimmed value is stored back in the field, so each call trims again at the next
            // colon. "a:b:c" gives "b:c" on the first call and "c" on the second, and then stays
            // "c".
            token = token.substring(separatorIndex + 1, token.length());
            result = token;
        }
        return result;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getWechat_num() {
        return wechat_num;
    }

    public void setWechat_num(String wechat_num) {
        this.wechat_num = wechat_num;
    }

    public String getLine_num() {
        return line_num;
    }

    public void setLine_num(String line_num) {
        this.line_num = line_num;
    }

    public String getId_card_num() {
        return id_card_num;
    }

    public void setId_card_num(String id_card_num) {
        this.id_card_num = id_card_num;
    }

    public String getId_card_front_url() {
        return id_card_front_url;
    }

    public void setId_card_front_url(String id_card_front_url) {
        this.id_card_front_url = id_card_front_url;
    }

    public String getId_card_back_url() {
        return id_card_back_url;
    }

    public void setId_card_back_url(String id_card_back_url) {
        this.id_card_back_url = id_card_back_url;
    }

    public String getBank_account_num() {
        return bank_account_num;
    }

    public void setBank_account_num(String bank_account_num) {
        this.bank_account_num = bank_account_num;
    }

    public String getIdCardFrontLocalPath() {
        return idCardFrontLocalPath;
    }

    public void setIdCardFrontLocalPath(String idCardFrontLocalPath) {
        this.idCardFrontLocalPath = idCardFrontLocalPath;
    }

    public String getIdCardBackLocalPath() {
        return idCardBackLocalPath;
    }

    public void setIdCardBackLocalPath(String idCardBackLocalPath) {
        this.idCardBackLocalPath = idCardBackLocalPath;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public boolean is_bd() {
        return is_bd;
    }

    public void setIs_bd(boolean is_bd) {
        this.is_bd = is_bd;
    }

    public boolean isHas_payoneer_card() {
        return has_payoneer_card;
    }

    public void setHas_payoneer_card(boolean has_payoneer_card) {
        this.has_payoneer_card = has_payoneer_card;
    }

    public String getTransfer_type() {
        return transfer_type;
    }

    public void setTransfer_type(String transfer_type) {
        this.transfer_type = transfer_type;
    }

    public boolean isNewbie_task_finished() {
        return newbie_task_finished;
    }

    public void setNewbie_task_finished(boolean newbie_task_finished) {
        this.newbie_task_finished = newbie_task_finished;
    }

    public boolean isNewbie_task_skip() {
        return newbie_task_skip;
    }

    public void setNewbie_task_skip(boolean newbie_task_skip) {
        this.newbie_task_skip = newbie_task_skip;
    }

    public String getCellphone_code() {
        return cellphone_code;
    }

    public void setCellphone_code(String cellphone_code) {
        this.cellphone_code = cellphone_code;
    }

    public int getTask_finished_count() {
        return task_finished_count;
    }

    public void setTask_finished_count(int task_finished_count) {
        this.task_finished_count = task_finished_count;
    }

    public void setHas_award_bounty(String has_award_bounty) {
        this.has_award_bounty = has_award_bounty;
    }

    public String getHas_award_bounty() {
        return has_award_bounty;
    }

    public String getRecommended_count() {
        return recommended_count;
    }

    public void setRecommended_count(String recommended_count) {
        this.recommended_count = recommended_count;
    }

    public String getRecommended_pending_count() {
        return recommended_pending_count;
    }

    public void setRecommended_pending_count(String recommended_pending_count) {
        this.recommended_pending_count = recommended_pending_count;
    }

    public String getRecommended_user_count() {
        return recommended_user_count;
    }

    public void setRecommended_user_count(String recommended_user_count) {
        this.recommended_user_count = recommended_user_count;
    }

}
