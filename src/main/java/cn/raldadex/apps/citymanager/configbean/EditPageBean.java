/*
 * Page description for an edit screen. To BasePageBean it adds a raw value, a default ItemBean, an
 * input description and the captions for a room bottom bar, all filled by Gson from JSON keys.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

public class EditPageBean extends BasePageBean {
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @SerializedName("defaultItem")
    private ItemBean defaultItem;

    public ItemBean getDefaultItem() {
        return defaultItem;
    }

    public void setDefaultItem(ItemBean defaultItem) {
        this.defaultItem = defaultItem;
    }

    /**
     * The JSON key is "input" even though the field is named inputBean. Renaming the field is
     * harmless, but changing the annotation changes which key is read.
     */
    @SerializedName("input")
    private InputBean inputBean;
    public InputBean getInputBean() {
        return inputBean;
    }

    public void setInputBean(InputBean inputBean) {
        this.inputBean = inputBean;
    }

    @SerializedName("roomBottomBar")
    private RoomBottomBarBean roomBottomBarBean;

    public RoomBottomBarBean getRoomBottomBarBean() {
        return roomBottomBarBean;
    }

    public void setRoomBottomBarBean(RoomBottomBarBean roomBottomBarBean) {
        this.roomBottomBarBean = roomBottomBarBean;
    }
}
