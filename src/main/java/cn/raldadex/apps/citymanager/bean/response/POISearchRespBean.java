/*
 * Holds the decoded body of a POI search response. Its data object carries two lists of the same
 * entry type, stored under the finished_poi_resources and poi_resources keys. Gson maps those
 * snake_case keys onto camelCase fields through SerializedName. Each entry builds on Clue and adds
 * city, country and name fields. An entry can be written to an Android Parcel and rebuilt from
 * one, with its own fields following the part Clue writes first.
 */
package cn.raldadex.apps.citymanager.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class POISearchRespBean extends ResponseBaseBean {

    /**
     * Stays null until it is set, or until it is filled from a response that carries the data key,
     * so callers check it before reading the lists.
     */
    private POISearchBean data;

    public POISearchBean getData() {
        return data;
    }

    public void setData(POISearchBean data) {
        this.data = data;
    }

    /**
     * Both lists use one entry type, so an entry needs no conversion to appear in either list.
     * Either list stays null when its key is missing from the response.
     */
    @SuppressWarnings("unused")
    public static class POISearchBean {

        /**
         * 已完成的poi
         */
        @SerializedName("finished_poi_resources")
        private List<PoiResourcesBean> finishedPoiResources;
        /**
         * poi列表
         */
        @SerializedName("poi_resources")
        private List<PoiResourcesBean> poiResources;

        public List<PoiResourcesBean> getFinishedPoiResources() {
            return finishedPoiResources;
        }

        public void setFinishedPoiResources(List<PoiResourcesBean> finishedPoiResources) {
            this.finishedPoiResources = finishedPoiResources;
        }

        public List<PoiResourcesBean> getPoiResources() {
            return poiResources;
        }

        public void setPoiResources(List<PoiResourcesBean> poiResources) {
            this.poiResources = poiResources;
        }

        /**
         * Entry type shared by both lists. It inherits Clue's fields and Parcel handling and
         * appends seven fields of its own.
         */
        @SuppressWarnings("unused")
        public static class PoiResourcesBean extends Clue {
            /**
             * Android uses this to rebuild entries from a Parcel. createFromParcel passes the
             * Parcel to the protected constructor, which reads values in the order writeToParcel
             * wrote them.
             */
            public static final Parcelable.Creator<PoiResourcesBean> CREATOR = new Parcelable.Creator<PoiResourcesBean>() {
                @Override
                public PoiResourcesBean createFromParcel(Parcel source) {
                    return new PoiResourcesBean(source);
                }

                @Override
                public PoiResourcesBean[] newArray(int size) {
                    return new PoiResourcesBean[size];
                }
            };
            /**
             * cityId and countryId are ints, so an id that is never set reads as 0 rather than
             * null.
             */
            @SerializedName("city_id")
            private int cityId;
            @SerializedName("city_name")
            private String cityName;
            @SerializedName("cn_name")
            private String cnName;
            @SerializedName("country_id")
            private int countryId;
            @SerializedName("en_address")
            private String enAddress;
            @SerializedName("en_name")
            private String enName;
            @SerializedName("local_name")
            private String localName;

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

            public String getCnName() {
                return cnName;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }

            @SuppressWarnings("unused")
            public int getCountryId() {
                return countryId;
            }

            @SuppressWarnings("unused")
            public void setCountryId(int countryId) {
                this.countryId = countryId;
            }

            public String getEnAddress() {
                return enAddress;
            }

            public void setEnAddress(String enAddress) {
                this.enAddress = enAddress;
            }

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getLocalName() {
                return localName;
            }

            public void setLocalName(String localName) {
                this.localName = localName;
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so the content flags are 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Clue's part must be written first because the Parcel constructor calls super(in)
                // before reading these fields. The sequence int, string, string, int, string,
                // string, string must match the reads exactly, or every later value is read from
                // the wrong position.
                super.writeToParcel(dest, flags);
                dest.writeInt(this.cityId);
                dest.writeString(this.cityName);
                dest.writeString(this.cnName);
                dest.writeInt(this.countryId);
                dest.writeString(this.enAddress);
                dest.writeString(this.enName);
                dest.writeString(this.localName);
            }

            /**
             * Used by Gson and by direct callers; every field keeps its default until it is set.
             */
            public PoiResourcesBean() {
            }

            /**
             * Reads values back in writeToParcel's order. Adding a field means inserting its write
             * and its read at the same position in both methods.
             */
            protected PoiResourcesBean(Parcel in) {
                super(in);
                this.cityId = in.readInt();
                this.cityName = in.readString();
                this.cnName = in.readString();
                this.countryId = in.readInt();
                this.enAddress = in.readString();
                this.enName = in.readString();
                this.localName = in.readString();
            }
        }
    }

}
