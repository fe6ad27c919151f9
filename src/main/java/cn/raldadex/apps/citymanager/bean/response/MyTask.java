/*
 * Maps a paged list of POI tasks. The payload under "data" holds page counters, a total count and
 * the "pois" list, whose entries are PoiDetailBean objects extended with country, city and state
 * fields. getNewHandPoisBean builds one such entry in code instead of from JSON, with a single
 * restaurant clue and its task filled in. It reads its labels through Common.application, so it
 * can only run once that reference is non-null.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.util.Common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyTask extends ResponseBaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("current_page")
        private int currentPage = 1;
        @SerializedName("total_pages")
        private int totalPages = 1;
        @SerializedName("total_count")
        private int totalCount;
        /**
         * No initializer, so this is null rather than an empty list when the key is missing;
         * callers must check before iterating.
         */
        @SerializedName("pois")
        private List<PoisBean> pois;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public void setPois(List<PoisBean> pois) {
            this.pois = pois;
        }

        public static class PoisBean extends PoiDetailBean {

            /**
             * The ids default to 0 and the five name and code strings default to "", so those
             * getters return an empty string rather than null for a missing key.
             */
            @SerializedName("country_id")
            private int countryId;
            @SerializedName("city_id")
            private int cityId;
            @SerializedName("city_name")
            private String cityName = "";
            @SerializedName("country_name")
            private String countryName = "";
            @SerializedName("country_code")
            private String countryCode = "";
            @SerializedName("cn_name")
            private String cnName = "";
            @SerializedName("state_name")
            private String stateName = "";

            public int getCountryId() {
                return countryId;
            }

            public void setCountryId(int countryId) {
                this.countryId = countryId;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCountryName() {
                return countryName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public String getCnName() {
                return cnName;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }

            public String getStateName() {
                return stateName;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            /**
             * Each call returns a new object whose country and city fields stay at their defaults.
             * The POI bounty goes in as the string "1" while the clue's bounty is the double 1.0,
             * because the two setters take different types.
             */
            public static PoisBean getNewHandPoisBean(){
                PoisBean fakeBean = new PoisBean();
                fakeBean.setEnName("N.S.C Chinese Restaurant");
                fakeBean.setLocalName("N.S.C中餐厅");
                fakeBean.setEnAddress("No.1 Sample Road, Example District, Example City");
                fakeBean.setBountyUnit("$");
                fakeBean.setBounty("1");
                fakeBean.setType("RestaurantClue");

                // The POI carries exactly one clue. Its type string matches the POI's own, and its
                // state name matches its task's.
                ArrayList<ClueDataBean> clues = new ArrayList<>();
                ClueDataBean clue = new ClueDataBean();
                clue.setBountyUnit("$");
                clue.setBounty(1.0);
                // getString returns the label for the current resource configuration, so the
                // sample's text follows the device language. A null Common.application makes this
                // line throw NullPointerException.
                clue.setTypeName(Common.application.getApplicationContext().getResources().getString(R.string.restaurant_info));
                clue.setStateName("sms_processing");
                clue.setType("RestaurantClue");
                // Eight labels are added in this order and ArrayList keeps insertion order, so
                // moving a line here moves that label within the list passed to setPrimaryNodes.
                List<String> primaryNodes = new ArrayList<>();
                primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.Name_and_Address));
                primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.training_sim_fill));
                primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.res_sevices));
                primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.res_facilities));
                primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.res_photo));
                primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.my_recommendation));
                primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.res_specialty));
                primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.Authorization_and_Declaration));
                clue.setPrimaryNodes(primaryNodes);
                ClueDataBean.TaskBean task = new ClueDataBean.TaskBean();
                task.setStateName("sms_processing");
                // setIsMine(true) is the same flag that ObtainClueBean.toTaskData sets on every
                // task it builds.
                task.setIsMine(true);
                clue.setTask(task);
                clues.add(clue);
                fakeBean.setClues(clues);
                return  fakeBean;
            }
        }
    }
}
