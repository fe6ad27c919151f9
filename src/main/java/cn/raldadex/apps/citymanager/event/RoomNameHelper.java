/*
 * Declares one argument-free hook for saving room name information.
 */
package cn.raldadex.apps.citymanager.event;

public interface RoomNameHelper {

    /**
    * 状态保存
    * */
    void saveRoomNameInfo();
}
