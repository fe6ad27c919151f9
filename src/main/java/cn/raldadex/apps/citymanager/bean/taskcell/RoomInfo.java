/*
 * Models one room as built from the task protocol's defaults, with lists of photos, devices, beds
 * and extra beds, plus floor and price fields. The no-argument constructor fills fixed codes,
 * while the ProtocolController constructor reads each default under the "task_data.room_infos."
 * key prefix. Bed and device lists arrive as JSON text and are parsed by one Gson instance shared
 * by every RoomInfo.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import cn.raldadex.apps.citymanager.bean.BaseRoomInfo;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.controller.ProtocolController;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomInfo extends BaseRoomInfo implements Serializable {
    private static final String PTAH_START = "task_data.room_infos.";

    /**
     * Field initializers below run after super() and before this body, so these assignments win
     * over any values set in BaseRoomInfo.
     */
    public RoomInfo() {
        super();
        standard_name = "1";
        describe_name = "-1";
        room_sex = "1";
        room_type = "1";
    }

    public RoomInfo(ProtocolController mProtocolController) {
        super();
        // Appending "" turns whatever getDefaultValue returns into its string form, so each key
        // such as "task_data.room_infos.room_type" yields a String.
        room_type = mProtocolController.getDefaultValue(PTAH_START + "room_type")+"";
        count = mProtocolController.getDefaultValue(PTAH_START + "count")+"";
        room_sex = mProtocolController.getDefaultValue(PTAH_START + "room_sex")+"";
        // The anonymous TypeToken subclass keeps the generic List<BedInfo> type, which Gson needs
        // to build BedInfo elements rather than untyped maps.
        TypeToken<List<BedInfo>> bean_type_list = new TypeToken<List<BedInfo>>() {
        };
        // This replaces the empty list made by the field initializer, since initializers have
        // already run by this point.
        bed_infos = gson.fromJson(mProtocolController.getDefaultValue(PTAH_START+"bed_infos")+"",bean_type_list.getType());
        additional_bed_infos = gson.fromJson(mProtocolController.getDefaultValue(PTAH_START+"additional_bed_infos")+"",bean_type_list.getType());
        TypeToken<List<DeviceInfo>> device_info_type_list = new TypeToken<List<DeviceInfo>>() {
        };
        device_infos= gson.fromJson(mProtocolController.getDefaultValue(PTAH_START+"device_infos")+"",device_info_type_list.getType());
    }

    public ArrayList<PhotoBean> images = new ArrayList();
    public ArrayList<String> devices = new ArrayList();
    public String append_bed_count = "0";
    public String append_bed_price = "0";
    public ArrayList<BedInfo> additional_bed_infos = new ArrayList();
    public ArrayList<BedInfo> bed_infos = new ArrayList();
    public String can_append_bed = "0";
    public String has_additional_bed_infos = "0";
    public FloorInfo floor_info = new FloorInfo();
    public ArrayList<DeviceInfo> device_infos = new ArrayList();
    public boolean isSelected;

    public String busy_season_price;
    public String slack_season_price;
    public String rate_plan_id;
    public String errorMsg;

    /**
     * The field is static, so it is set up at class load, before any constructor runs, and Java
     * serialization of a RoomInfo skips it.
     */
    private static Gson gson=new Gson();
}
