/*
 * Carries the clues in a map area: base status fields plus a DataBean with a query id, a result
 * type and two lists of Clue. Both lists hold the same Clue type. The caller chooses which one to
 * read from resultType, and this class does not check that they agree.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地图范围内的线索：detail 时为线索，gird 时为网格
 */
public class POIRespBean extends ResponseBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the other nested data types in these beans, DataBean does not implement Serializable.
     * A POIRespBean with data set therefore cannot go through Java serialization.
     */
    public static class DataBean {

        /**
         * A string that is only stored and returned; nothing here ties it to a request.
         */
        @SerializedName("query_id")
        private String queryId;
        @SerializedName("result_type")
        private String resultType;
        @SerializedName("poi_infos")
        private List<Clue> poiInfos;
        @SerializedName("girds")
        private List<Clue> girds;

        public String getQueryId() {
            return queryId;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public String getResultType() {
            return resultType;
        }

        public void setResultType(String resultType) {
            this.resultType = resultType;
        }

        public List<Clue> getPoiInfos() {
            return poiInfos;
        }

        public void setPoiInfos(List<Clue> poiInfos) {
            this.poiInfos = poiInfos;
        }

        public List<Clue> getGirds() {
            return girds;
        }

        public void setGirds(List<Clue> girds) {
            this.girds = girds;
        }
    }
}
