/*
 * Holds one upload token per storage space, as a list of name and token pairs under data.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 七牛各个空间的上传 token
 */
public class QiniuTokenBean extends ResponseBaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * Finding a token by name means scanning the list. Nothing here stops two entries from
         * sharing a name, so a caller must decide which match to take.
         */
        private String name;
        private String token;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
