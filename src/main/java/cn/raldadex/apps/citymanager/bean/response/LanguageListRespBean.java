/*
 * Response bean whose data holds lang_list, a list of LangItemBean entries with update_time, code
 * and value strings that Gson binds. Only LangItemBean implements Serializable here, so an entry
 * can go through Java serialization on its own while LanguageListBean cannot.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LanguageListRespBean extends ResponseBaseBean {
    @SerializedName("data")
    private LanguageListBean data;

    public LanguageListBean getData() {
        return data;
    }

    public void setData(LanguageListBean data) {
        this.data = data;
    }

    public static class LanguageListBean {

        /**
         * Null when lang_list is absent from the payload.
         */
        @SerializedName("lang_list")
        private List<LangItemBean> langList;

        public List<LangItemBean> getLangList() {
            return langList;
        }

        public void setLangList(List<LangItemBean> langList) {
            this.langList = langList;
        }

        public static class LangItemBean implements Serializable {
            @SerializedName("update_time")
            private String updateTime;
            /**
             * The key code binds to a field named codeX, read through getCodeX and setCodeX; the
             * field can be renamed freely as long as the annotation keeps the key.
             */
            @SerializedName("code")
            private String codeX;
            @SerializedName("value")
            private String value;

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
