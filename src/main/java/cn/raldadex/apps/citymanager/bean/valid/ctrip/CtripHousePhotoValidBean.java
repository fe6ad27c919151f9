/*
 * Holds only a private list of photo task records, which starts out empty.
 */
package cn.raldadex.apps.citymanager.bean.valid.ctrip;

import cn.raldadex.apps.citymanager.bean.PhotoTaskBean;

import java.util.ArrayList;

public class CtripHousePhotoValidBean {
    private ArrayList<PhotoTaskBean> photoRecordBeans = new ArrayList<PhotoTaskBean>();
}
