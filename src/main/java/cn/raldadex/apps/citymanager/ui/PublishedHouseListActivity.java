/*
 * Shows a list of published houses. It hides the save button, sets the title and reads a
 * PublishedHouseBean from the "publishedHouseBean" extra. A PublishedHouseInfoAdapter is attached
 * to the bound ListView only when both the bean and its data are non-null; otherwise the list has
 * no adapter and shows nothing.
 */
package cn.raldadex.apps.citymanager.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.PublishedHouseInfoAdapter;
import cn.raldadex.apps.citymanager.bean.response.PublishedHouseBean;

public class PublishedHouseListActivity extends BaseActivity {

    @Bind(R.id.activity_edit_lv_container)
    ListView lvHouseInfo;
    private PublishedHouseBean publishedHouseBean;
    private PublishedHouseInfoAdapter publishedHouseInfoAdapter;

    @Override
    protected int getContentView() {
        // This layout must contain a ListView with id activity_edit_lv_container, because the
        // binder requires that view.
        return R.layout.activity_edit_house_info;
    }

    @Override
    protected void init() {
        //init title name
        saveTV.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.published_house_list_title_name));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            publishedHouseBean = (PublishedHouseBean) bundle.getSerializable("publishedHouseBean");
        }
        // A missing extra or empty data leaves the adapter field null.
        if (publishedHouseBean != null && publishedHouseBean.getData() != null) {
            publishedHouseInfoAdapter = new PublishedHouseInfoAdapter(PublishedHouseListActivity.this, publishedHouseBean);
            lvHouseInfo.setAdapter(publishedHouseInfoAdapter);
        }
    }
}
