/*
 * Holds a list of places, each with a name, an address and a place_id, as public fields with no
 * accessors.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

public class PoiGoogleResponseBean extends ResponseBaseBean {

    public ArrayList<DataBean> data;

    public static class DataBean implements Serializable {

        public String name;
        public String address;
        public String place_id;
    }
}
