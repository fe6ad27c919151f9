/*
 * Serializable request body that groups a content block of files and a description with an
 * activity id, a place id and an English POI name.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewFiiishSubmit extends BaseBean implements Serializable {
    /**
     * Fixed, so Java serialization still matches after the class changes.
     */
    static final long serialVersionUID = 4691024056467694481L;

    public static class FiiishFile implements Serializable {
        public String file_key;
        public int file_type;
        public int head;
    }

    public static class FiiishContent implements Serializable {
        public ArrayList<FiiishFile> files = new ArrayList<FiiishFile>();
        public String desc;
    }

    public FiiishContent content = new FiiishContent();

    public int activity_id;

    public String place_id;

    public String poi_name_en;
}
