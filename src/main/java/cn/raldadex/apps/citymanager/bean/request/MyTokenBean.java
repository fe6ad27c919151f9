/*
 * Holds a response whose data object carries the user's profile, and turns it into a
 * TokenInfoBean. Gson fills DataBean from the JSON keys in its annotations, and parseData then
 * copies across the name, email, four contact handles, avatar URL and avatar file key. The
 * newbie_task_finished flag is read into DataBean but not carried into the TokenInfoBean, so
 * callers that need it must go through getData.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.bean.TokenInfoBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 专门接受用户信息，又是得自己解析
 */
public class MyTokenBean extends ResponseBaseBean {

    @SerializedName("data")
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Builds a new TokenInfoBean on each call from the current data, so data must be set by
     * parsing or by setData first. The avatar URL goes into the image path setter.
     */
    public TokenInfoBean parseData() {
        TokenInfoBean tokenInfoBean = new TokenInfoBean();
        tokenInfoBean.setReal_name(data.realName);
        tokenInfoBean.setEmail(data.email);
        tokenInfoBean.setWechat(data.wechatNum);
        tokenInfoBean.setLine(data.lineNum);
        tokenInfoBean.setWhatsapp(data.whatsapp);
        tokenInfoBean.setZalo(data.zalo);

        tokenInfoBean.setImagePath(data.avatarUrl);
        tokenInfoBean.setAvatar_file_key(data.avatarFileKey);

        return tokenInfoBean;
    }

    /**
     * Profile fields as they appear under the data key. The private fields are reached through the
     * getters and setters or through parseData.
     */
    public static class DataBean {

        @SerializedName("wechat_num")
        private String wechatNum;
        @SerializedName("line_num")
        private String lineNum;
        @SerializedName("real_name")
        private String realName;
        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("avatar_file_key")
        private String avatarFileKey;
        @SerializedName("email")
        private String email;
        /**
         * Stays false when the key is missing, because Gson leaves a primitive field at its
         * default.
         */
        @SerializedName("newbie_task_finished")
        private boolean newBieTaskFinished;
        @SerializedName("whatsapp")
        private String whatsapp;
        @SerializedName("zalo")
        private String zalo;

        public String getWechatNum() {
            return wechatNum;
        }

        public void setWechatNum(String wechatNum) {
            this.wechatNum = wechatNum;
        }

        public String getLineNum() {
            return lineNum;
        }

        public void setLineNum(String lineNum) {
            this.lineNum = lineNum;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getAvatarFileKey() {
            return avatarFileKey;
        }

        public void setAvatarFileKey(String avatarFileKey) {
            this.avatarFileKey = avatarFileKey;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public boolean isNewBieTaskFinished() {
            return newBieTaskFinished;
        }

        public void setNewBieTaskFinished(boolean newBieTaskFinished) {
            this.newBieTaskFinished = newBieTaskFinished;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }

        public String getZalo() {
            return zalo;
        }

        public void setZalo(String zalo) {
            this.zalo = zalo;
        }
    }
}
