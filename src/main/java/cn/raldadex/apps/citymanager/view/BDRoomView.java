/*
 * A RoomView that also holds a ContractTaskBean.RoomInfo. The field starts as an empty RoomInfo,
 * so getRoomInfo returns a non-null object until setRoomInfo stores another value.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.raldadex.apps.citymanager.bean.ContractTaskBean;

public class BDRoomView extends RoomView {
    /**
     * RoomInfo is an inner class, so it needs an enclosing ContractTaskBean instance, and a fresh
     * one is created here.
     */
    ContractTaskBean.RoomInfo roomInfo = new ContractTaskBean().new RoomInfo();

    public BDRoomView(Context context) {
        super(context);
    }

    public BDRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoomInfo(ContractTaskBean.RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public ContractTaskBean.RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
