/*
 * Describes one language option by code and name, plus a checked flag that holds its selection
 * state. The flag is a primitive boolean and starts false.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;

/**
 * 决策人的首选语言
 */
public class DecisionLanguage implements Serializable {

    private String code;
    private String name;
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
