/*
 * Wraps a cascading option picker built through HunterPickerViewManager, feeding it up to three
 * columns of Options keyed by tag strings and turning its confirm or cancel callback into listener
 * calls. Data enters through setDataList, setDataMap or setDataJson. Each of these refills the
 * shared mDataMap and hands the columns' option lists, with their tags, to the picker. setDefault
 * then looks up preset positions in that same map, so it needs the data set first. When the picker
 * reports a selection, onOptionsSelect resolves the column positions back to Option entries in
 * mDataMap and passes them to whichever listeners are registered, or null on cancel.
 */
package cn.raldadex.hunter.component;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.pickerview.hunter.HunterOptionPickerView;
import cn.raldadex.hunter.pickerview.hunter.HunterPickerViewManager;
import cn.raldadex.hunter.util.CommonUtils;
import cn.raldadex.hunter.util.JsonUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 级联选项选择弹窗.
 *
 */
public class PickerPopup implements HunterOptionPickerView.OnOptionByTagSelectListener {
    /**
     * Held weakly so the popup does not keep the Activity alive, which means getActivity can
     * return null once the Activity has been collected.
     */
    private WeakReference<Activity> mContext;
    private HunterOptionPickerView mPickerView;
    private HunterOptionPickerView.HunterBuilder mBuilder;
    /**
     * Tag-to-column data shared by the data setters, setDefault and the choice builders; insertion
     * order decides which picker column each entry fills. It is created lazily by getDataMap.
     */
    private LinkedHashMap<String, Options> mDataMap;
    private View contentView;
    private OnPopDismissListener mOnPopDismissListener;
    private OnPopDismissListener4 mOnPopDismissListener4;
    private OnPopDismissListener5 mOnPopDismissListener5;
    private LinearLayout mLinearLayout;
    /**
     * Key under which setDataJson stores its single column, also passed back to
     * OnPopDismissListener5; call setTag before setDataJson so the stored key and the reported tag
     * agree.
     */
    private String tag = "default";

    /**
     * Registers this object as the picker's selection listener, so the picker's confirm and cancel
     * events arrive in onOptionsSelect.
     */
    public PickerPopup(Activity context) {
        mContext = new WeakReference<Activity>(context);
        //选项选择器
        mBuilder = HunterPickerViewManager.createOptionBuilder(context, this);

        mPickerView = mBuilder.build();
    }

    private Activity getActivity() {
        return mContext.get();
    }

    /**
     * 显示控件
     */
    public void showPopupWindow() {
        // Hides the soft keyboard before the picker appears.
        CommonUtils.closeInput(getActivity());
        mPickerView.show();
    }

    /**
     * 设置控件标题.
     *
     * @param title 标题文本
     */
    public PickerPopup setPopTitle(String title) {
        if (mPickerView != null) {
            mPickerView.setTitle(title);
        }
        return this;
    }


    /**
     * 设置左标题.
     *
     * @param title 标题文本
     */
    public PickerPopup setPopTitleLeft(String title) {
        if (mPickerView != null) {
            mPickerView.setCancel(title);
        }
        return this;
    }


    /**
     * 设置右标题.
     *
     * @param title 标题文本
     */
    public PickerPopup setPopTitleRight(String title) {
        if (mPickerView != null) {
            mPickerView.setSubmit(title);
        }
        return this;
    }

    /**
     * For each tag in map, finds the index of the option whose desc or value matches the given
     * text, ignoring case after both sides pass through JsonUtil.removeBank, and hands those
     * positions to the picker. Tags missing from mDataMap and tags with empty text are skipped, so
     * the data must be set before this call.
     */
    public PickerPopup setDefault(HashMap<String, String> map) {
        if (map != null) {
            HashMap<String, Integer> mPickerDefaultPosition = new HashMap<>();
            for (String itemTag : map.keySet()) {
                if (!TextUtils.isEmpty(itemTag) && mDataMap.containsKey(itemTag)) {
                    String descKey = map.get(itemTag);
                    descKey = JsonUtil.removeBank(descKey);
                    if(TextUtils.isEmpty(descKey)) {
                        continue;
                    }
                    int optionsSize = mDataMap.get(itemTag).options.size();
                    // There is no break, so when several options match, the last one wins: with
                    // descs A, B, a and the text "A", the stored position is 2.
                    for (int j = 0; j < optionsSize; j++) {
                        String desc = mDataMap.get(itemTag).options.get(j).desc;
                        String key = mDataMap.get(itemTag).options.get(j).value;
                        desc = JsonUtil.removeBank(desc);
                        key = JsonUtil.removeBank(key);
                        if (descKey.equalsIgnoreCase(desc) || descKey.equalsIgnoreCase(key)) {
                            mPickerDefaultPosition.put(itemTag, j);
                        }
                    }
                }
            }
            if (mPickerView != null) {
                mPickerView.setSelectOptions(mPickerDefaultPosition);
            }
        }
        return this;
    }

    /**
     * 设置可用数据.
     *
     * @param list 选项数据列表
     */
    public PickerPopup setDataList(ArrayList<Options> list) {
        // Keys the columns by their index, so the list [cities, districts] becomes tags "0" and
        // "1". A null or empty list leaves the current data and picker untouched.
        if (list != null && list.size() != 0) {
            LinkedHashMap<String, Options> map = new LinkedHashMap<>(3);
            for (int i = 0; i < list.size(); i++) {
                map.put(String.valueOf(i), list.get(i));
            }
            return setDataMap(map);
        }
        return this;
    }

    /**
     * 设置可用数据.
     *
     * @param hashMap 数据容器
     */
    public PickerPopup setDataMap(LinkedHashMap<String, Options> hashMap) {
        // The stored map is replaced rather than merged, so tags from an earlier call cannot
        // linger into the choice lookups.
        getDataMap().clear();
        if (hashMap != null) {
            getDataMap().putAll(hashMap);
        }

        // Every entry is kept in mDataMap, but only the first three in iteration order reach the
        // picker; with five entries, the fourth and fifth are stored but never shown. If any of
        // the columns used is null, the picker keeps its previous columns while mDataMap already
        // holds the new data.
        int count = hashMap == null ? 0 : hashMap.size();
        if (count != 0) {
            ArrayList<String> list = new ArrayList<>(count);
            for (String key : hashMap.keySet()) {
                list.add(key);
            }
            if (count == 1) {
                if (mPickerView != null && hashMap.get(list.get(0)) != null) {
                    mPickerView.setNPicker(hashMap.get(list.get(0)).options, list.get(0));
                }
            } else if (count == 2) {
                if (mPickerView != null && hashMap.get(list.get(0)) != null
                        && hashMap.get(list.get(1)) != null) {
                    mPickerView.setNPicker(hashMap.get(list.get(0)).options, list.get(0),
                            hashMap.get(list.get(1)).options, list.get(1));
                }
            } else if (count >= 3) {
                if (mPickerView != null && hashMap.get(list.get(0)) != null
                        && hashMap.get(list.get(1)) != null && hashMap.get(list.get(2)) != null) {
                    mPickerView.setNPicker(hashMap.get(list.get(0)).options, list.get(0),
                            hashMap.get(list.get(1)).options, list.get(1),
                            hashMap.get(list.get(2)).options, list.get(2));
                }
            }
        }
        return this;
    }

    /**
     * 设置可用数据.
     *
     * @param json 字符串Json数据
     */
    public PickerPopup setDataJson(String json) {
        // Clears earlier columns first. A JSON string that JsonUtil.resolveOption cannot turn into
        // a non-empty option list therefore leaves mDataMap empty, while the picker keeps whatever
        // it showed before.
        initDataMap();
        Options addressEntity = JsonUtil.resolveOption(json);
        if (addressEntity != null && addressEntity.options != null && addressEntity.options.size() > 0) {
            getDataMap().put(tag, addressEntity);
            if (mPickerView != null) {
                mPickerView.setNPicker(addressEntity.options, tag);
            }
        }
        return this;
    }

    public interface OnPopDismissListener {
        /**
         * 弹窗关闭时回调，获取用户选择的数据.
         * 取消时为null.
         *
         * @param choices 用户选择的数据
         */
        void onPopDismiss(HashMap<String, String> choices);
    }

    /**
     * On confirm, receives tag-to-Option pairs in column order; on cancel, receives null.
     */
    public interface OnPopDismissListener4 {
        void onPopDismiss(LinkedHashMap<String, Option> choices);
    }

    /**
     * Same as OnPopDismissListener4, but also receives the current tag, even on cancel.
     */
    public interface OnPopDismissListener5 {
        void onPopDismiss(HashMap<String, Option> choices, String tag);
    }

    public PickerPopup setOnPopDismissListener(OnPopDismissListener onPopDismissListener) {
        mOnPopDismissListener = onPopDismissListener;
        return this;
    }

    public PickerPopup setOnPopDismissListener4(OnPopDismissListener4 onPopDismissListener4) {
        mOnPopDismissListener4 = onPopDismissListener4;
        return this;
    }

    public PickerPopup setOnPopDismissListener5(OnPopDismissListener5 onPopDismissListener5) {
        mOnPopDismissListener5 = onPopDismissListener5;
        return this;
    }

    public PickerPopup setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public LinkedHashMap<String, Options> getDataMap() {
        if (mDataMap == null) {
            mDataMap = new LinkedHashMap<>();
        }
        return mDataMap;
    }

    //返回三个 集合 （包括选中的位置和内容）
    @Override
    public void onOptionsSelect(int options1, String optionsTag1, int options2, String optionsTag2, int options3, String optionsTag3, View v) {
        // The clicked button's tag string decides the outcome: "submit" builds results and
        // "cancel" sends null, while any other tag calls no listener. All three listener kinds may
        // be set at once, and each is called independently; listeners 4 and 5 each get their own
        // freshly built map.
        String description = (String) v.getTag();
        //返回的分别是三个级别的选中位置
        if (description.equals("submit")) {  //点击的确定
            if (mOnPopDismissListener != null) {
                mOnPopDismissListener.onPopDismiss(getChoiceString(options1, optionsTag1, options2, optionsTag2, options3, optionsTag3));
            }
            if (mOnPopDismissListener4 != null) {
                mOnPopDismissListener4.onPopDismiss(getChoiceOptionMap(options1, optionsTag1, options2, optionsTag2, options3, optionsTag3));
            }
            if (mOnPopDismissListener5 != null) {
                mOnPopDismissListener5.onPopDismiss(getChoiceOptionMap(options1, optionsTag1, options2, optionsTag2, options3, optionsTag3), tag);
            }
        } else if (description.equals("cancel")) { //点击的取消
            if (mOnPopDismissListener != null) {
                mOnPopDismissListener.onPopDismiss(null);
            }
            if (mOnPopDismissListener4 != null) {
                mOnPopDismissListener4.onPopDismiss(null);
            }
            if (mOnPopDismissListener5 != null) {
                mOnPopDismissListener5.onPopDismiss(null, tag);
            }
        }
    }


    /**
     * 获取用户选择的选项字符串.
     *
     * @return 选项值到描述的集合.
     */
    private HashMap<String, String> getChoiceString(int options1, String optionsTag1, int options2, String optionsTag2, int options3, String optionsTag3) {
        // A position of -1, an empty tag, or a tag missing from mDataMap leaves that column out.
        // Keys are option values, so if two columns' chosen options share a value they collapse to
        // one entry, with the later column's desc winning.
        HashMap<String, String> map = new HashMap<>(3);
        if (options1 != -1 && !TextUtils.isEmpty(optionsTag1) && mDataMap != null && mDataMap.containsKey(optionsTag1)
                && mDataMap.get(optionsTag1).options != null && mDataMap.get(optionsTag1).options.size() > 0) {
            map.put(mDataMap.get(optionsTag1).options.get(options1).value, mDataMap.get(optionsTag1).options.get(options1).desc);
        }
        if (options2 != -1 && !TextUtils.isEmpty(optionsTag2) && mDataMap != null && mDataMap.containsKey(optionsTag2)
                && mDataMap.get(optionsTag2).options != null && mDataMap.get(optionsTag2).options.size() > 0) {
            map.put(mDataMap.get(optionsTag2).options.get(options2).value, mDataMap.get(optionsTag2).options.get(options2).desc);
        }
        if (options3 != -1 && !TextUtils.isEmpty(optionsTag3) && mDataMap != null && mDataMap.containsKey(optionsTag3)
                && mDataMap.get(optionsTag3).options != null && mDataMap.get(optionsTag3).options.size() > 0) {
            map.put(mDataMap.get(optionsTag3).options.get(options3).value, mDataMap.get(optionsTag3).options.get(options3).desc);
        }
        return map;
    }

    /**
     * 获取用户选择的选项对象.
     *
     * @return 选中选项的列表.
     */
    private ArrayList<Option> getChoiceOption(int options1, String optionsTag1, int options2, String optionsTag2, int options3, String optionsTag3) {
        // Resolves positions like getChoiceOptionMap, but returns a plain list in column order and
        // does not check that the column's options list exists or is non-empty.
        ArrayList<Option> list = new ArrayList<>(3);
        if (options1 != -1 && !TextUtils.isEmpty(optionsTag1) && mDataMap != null && mDataMap.containsKey(optionsTag1)) {
            list.add(mDataMap.get(optionsTag1).options.get(options1));
        }
        if (options2 != -1 && !TextUtils.isEmpty(optionsTag2) && mDataMap != null && mDataMap.containsKey(optionsTag2)) {
            list.add(mDataMap.get(optionsTag2).options.get(options2));
        }
        if (options3 != -1 && !TextUtils.isEmpty(optionsTag3) && mDataMap != null && mDataMap.containsKey(optionsTag3)) {
            list.add(mDataMap.get(optionsTag3).options.get(options3));
        }
        return list;
    }

    /**
     * 获取用户选择的选项对象.
     *
     * @return 标签到选中选项的集合.
     */
    private LinkedHashMap<String, Option> getChoiceOptionMap(int options1, String optionsTag1, int options2, String optionsTag2, int options3, String optionsTag3) {
        // LinkedHashMap keeps column order, so iterating yields the first, second and third
        // columns in turn. A single-column JSON popup yields one entry under tag.
        LinkedHashMap<String, Option> list = new LinkedHashMap<>(3);
        if (options1 != -1 && !TextUtils.isEmpty(optionsTag1) && mDataMap != null && mDataMap.containsKey(optionsTag1)
                && mDataMap.get(optionsTag1).options != null && mDataMap.get(optionsTag1).options.size() > 0) {
            list.put(optionsTag1, mDataMap.get(optionsTag1).options.get(options1));
        }
        if (options2 != -1 && !TextUtils.isEmpty(optionsTag2) && mDataMap != null && mDataMap.containsKey(optionsTag2)
                && mDataMap.get(optionsTag2).options != null && mDataMap.get(optionsTag2).options.size() > 0) {
            list.put(optionsTag2, mDataMap.get(optionsTag2).options.get(options2));
        }
        if (options3 != -1 && !TextUtils.isEmpty(optionsTag3) && mDataMap != null && mDataMap.containsKey(optionsTag3)
                && mDataMap.get(optionsTag3).options != null && mDataMap.get(optionsTag3).options.size() > 0) {
            list.put(optionsTag3, mDataMap.get(optionsTag3).options.get(options3));
        }
        return list;
    }

    private void initDataMap() {
        getDataMap().clear();
    }
}
