/*
 * Binds BaseHousePhotoActivity's list view and notice container from the layout after the base
 * binding, and clears both in unbind after the base unbind.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class BaseHousePhotoActivity_ViewBinding<T extends BaseHousePhotoActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public BaseHousePhotoActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws, naming the field, if the view is missing or of another
        // type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.activity_house_photo_recycler_view, "field 'listView'", ListView.class);
        target.llNoticeMessageContainer = Utils.findRequiredViewAsType(source, R.id.activity_house_photo_notice_message_container, "field 'llNoticeMessageContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.listView = null;
        target.llNoticeMessageContainer = null;
    }
}
