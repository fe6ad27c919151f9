/*
 * A RoomView that holds a CtripTaskBean.RoomInfo. The field starts as an empty RoomInfo created
 * through a fresh enclosing CtripTaskBean, so getRoomInfo stays non-null until setRoomInfo stores
 * another value.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.raldadex.apps.citymanager.bean.CtripTaskBean;

public class CtripRoomView extends RoomView {
    CtripTaskBean.RoomInfo roomInfo = new CtripTaskBean().new RoomInfo();

    public CtripRoomView(Context context) {
        super(context);
    }

    public CtripRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setRoomInfo(CtripTaskBean.RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public CtripTaskBean.RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
