/*
 * Holds an address-search result as a status string and a list of entries, each keeping only a
 * formatted_address. The list and each address are null until set, so a reply without results
 * gives getResults() null rather than an empty list, and iterating it needs a null check.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 按地址搜索地图位置的结果
 */
public class AddressBean implements Serializable {

    private String status;
    private List<ResultsEntity> results;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ResultsEntity> getResults() {
        return results;
    }

    public void setResults(List<ResultsEntity> results) {
        this.results = results;
    }

    public static class ResultsEntity implements Serializable {

        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }
    }
}
