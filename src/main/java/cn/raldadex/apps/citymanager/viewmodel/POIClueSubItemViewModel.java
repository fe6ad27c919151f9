/*
 * Shows a clue's primary nodes as one block of text with one node per line, and flags whether a
 * "more about" link exists. Clicking opens a WebViewActivity titled with the clue type name and
 * pointed at that link.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;

public class POIClueSubItemViewModel extends BaseModel {
    public final ObservableField<String> clueContent = new ObservableField<>("");
    public final ObservableField<Boolean> hasMore = new ObservableField<>(true);


    ClueDataBean clueDataBean;

    public POIClueSubItemViewModel(Context context, ClueDataBean clueDataBean) {
        this.clueDataBean = clueDataBean;
        this.context = context;
        initClueContent();
    }

    /**
     * For example, nodes ["a","b","c"] give "a\nb\nc" with no trailing newline, and an empty list
     * gives "". Each node is cast to String. A null bean leaves the defaults: empty text, with
     * hasMore true.
     */
    private void initClueContent() {
        StringBuilder info = new StringBuilder();
        if (clueDataBean != null) {
            int size = clueDataBean.getPrimaryNodes().size();
            for (int i = 0; i < size; i++) {
                String node = (String) clueDataBean.getPrimaryNodes().get(i);
                if (i == size - 1)
                    info.append(node);
                else
                    info.append(node).append("\n");
            }
            clueContent.set(info.toString());

            // A null or empty more-about URL hides the "more" entry.
            if (TextUtils.isEmpty(clueDataBean.getMoreAboutUrl()))
                hasMore.set(false);
        }
    }

    /**
     * clueDataBean must be non-null and the context must be a BaseActivity, since both are used
     * without checks.
     */
    public void handClick() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title_name", clueDataBean.getTypeName());
        intent.putExtra("tutorial_link", clueDataBean.getMoreAboutUrl());
        ((BaseActivity) context).turnToActivity(intent);
    }

}
