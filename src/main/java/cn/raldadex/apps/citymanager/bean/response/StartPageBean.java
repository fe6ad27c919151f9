/*
 * Exposes start-page data as public fields with defaults. data starts as a DataBean whose strings
 * are empty and whose numbers are 0, so reads before any assignment give those values, not null.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class StartPageBean extends ResponseBaseBean {

    public DataBean data = new DataBean();

    public static class DataBean {
        public String image = "";
        public String link_url = "";
        public String title = "";
        public long start_time=0;
        public long end_time=0;
        public int show_time=0;
        public int link_type=0;

    }
}
