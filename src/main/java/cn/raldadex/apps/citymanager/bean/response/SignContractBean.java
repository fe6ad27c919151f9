/*
 * Wraps the reply that carries a contract's content as one string inside a data object. getData()
 * returns null until setData is called, so guard before reading getContent().
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 签约合同的内容
 */
public class SignContractBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
