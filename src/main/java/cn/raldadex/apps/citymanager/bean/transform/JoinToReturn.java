/*
 * Pairs a list of parameter strings with a single join string, with no behavior beyond its
 * accessors.
 */
package cn.raldadex.apps.citymanager.bean.transform;

import java.util.List;

public class JoinToReturn {

    private List<String> params;
    private String join;

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }
}
