/*
 * Holds a parameter list, a condition string, a value and a result string.
 */
package cn.raldadex.apps.citymanager.bean.transform;

import java.util.List;

public class JumpToReturn {

    private List<String> params;
    private String condition;
    /**
     * Typed Object so it can carry any kind of value. Callers must test its runtime type before
     * use, and it is null until set.
     */
    private Object value;
    private String result;

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
