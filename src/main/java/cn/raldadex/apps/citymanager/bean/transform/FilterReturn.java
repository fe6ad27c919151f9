/*
 * Holds a top-level parameter list and a list of results. Each result pairs a condition string
 * with a result string and its own parameter list.
 */
package cn.raldadex.apps.citymanager.bean.transform;

import java.util.List;

public class FilterReturn {
    private List<String> params;
    private List<ResultsBean> results;

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing FilterReturn. Outside
     * this class it must be created as outer.new ResultsBean().
     */
    public class ResultsBean {
        private String condition;
        private String result;
        private List<String> params;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public List<String> getParams() {
            return params;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }
    }
}
