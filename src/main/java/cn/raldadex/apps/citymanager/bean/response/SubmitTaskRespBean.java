/*
 * Gson reads the key data into a SubmitTaskBean, which in turn reads recommend_clue into the
 * RecommendClueBean type nested in ObtainClueRespBean, so both responses share one clue shape.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe: 提交任务返回的数据
 */

public class SubmitTaskRespBean extends ResponseBaseBean {
    @SerializedName("data")
    private SubmitTaskBean data;

    public SubmitTaskBean getData() {
        return data;
    }

    public void setData(SubmitTaskBean data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing instance, as in
     * outer.new SubmitTaskBean().
     */
    public class SubmitTaskBean implements Serializable
    {
        @SerializedName("recommend_clue")
        private ObtainClueRespBean.ObtainClueBean.RecommendClueBean recommendClueBean;

        public ObtainClueRespBean.ObtainClueBean.RecommendClueBean getRecommendClueBean() {
            return recommendClueBean;
        }

        public void setRecommendClueBean(ObtainClueRespBean.ObtainClueBean.RecommendClueBean recommendClueBean) {
            this.recommendClueBean = recommendClueBean;
        }
    }

}
