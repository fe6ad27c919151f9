/*
 * Supplies the label that a picker shows for one option.
 */
package cn.raldadex.hunter.pickerview.model;

/**
 * 选择器中显示的数据
 */
public interface IPickerViewData {
    String getPickerViewText();
}
