/*
 * One choice with a key, a value and a desc; pickers display desc, not value.
 */
package cn.raldadex.hunter.model;

import cn.raldadex.hunter.pickerview.model.IPickerViewData;

public class Option implements IPickerViewData  {
    public String key;
    public String value;
    public String desc;

    @Override
    public String getPickerViewText() {
        return desc;
    }
}
