/*
 * List adapter for a multiple-choice list of Option items, drawn with the platform's simple
 * multiple-choice row. The selection lives in a map from each option's value to its desc.
 * addOrRemove toggles an entry, and getView reads the map to set each row's check mark, so callers
 * toggle first and then refresh the list.
 */
package cn.raldadex.hunter.multi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import cn.raldadex.hunter.model.Option;

import java.util.HashMap;
import java.util.List;

/**
 * 多选列表的适配器，选中项以 value -> desc 保存
 */
public class MultiAdapter extends BaseAdapter {
    private Context mContext;
    private List<Option> mOptions;
    /**
     * Keyed by option value, so two options with the same value share one check state.
     */
    private HashMap<String, String> mSelects = new HashMap<>();

    public MultiAdapter(Context context, List<Option> options) {
        mContext = context;
        mOptions = options;
    }

    @Override
    public int getCount() {
        return mOptions == null ? 0 : mOptions.size();
    }

    @Override
    public Option getItem(int position) {
        return mOptions == null ? null : mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list supplies one and inflates a new row only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        CheckedTextView textView = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        Option option = getItem(position);
        textView.setText(option == null ? "" : option.desc);
        textView.setChecked(option != null && mSelects.containsKey(option.value));
        return convertView;
    }

    /**
     * Returns the live map, not a copy; changes made through it affect the check marks.
     */
    public HashMap<String, String> getSelects() {
        return mSelects;
    }

    public void addOrRemove(int position) {
        Option option = getItem(position);
        if (option != null) {
            addOrRemove(option.value, option.desc);
        }
    }

    public void addOrRemove(String value, String desc) {
        // Toggle: tapping the same position twice first adds value -> desc and then removes it.
        if (mSelects.containsKey(value)) {
            mSelects.remove(value);
        } else {
            mSelects.put(value, desc);
        }
    }
}
