/*
 * Public-field audit response whose data object starts non-null with an empty audit_status, while
 * its audit_failed_infos list stays null until set; each CheckResult pairs an item_name with its
 * failed_items strings.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.util.ArrayList;
import java.util.List;

public class CheckResultResponseBean extends ResponseBaseBean {
    public DataEntity data = new DataEntity();

    public static class DataEntity {
        public String audit_status = "";
        public List<CheckResult> audit_failed_infos;

        public static class CheckResult {
            public String item_name = "";
            public ArrayList<String> failed_items = new ArrayList<>();

        }
    }
}
