/*
 * Holds the country-to-city tree from the static city data: a list of countries, each with its own
 * list of cities. The city type adds three things: lookup by id in the data returned by
 * Utils.getStaticCityInfo, two default cities built from that data (or from hard-coded values when
 * it has no match), and an ordering driven by MyApplication.isChinese. The data list and each
 * country's city list may be null, and findStaticCity skips them. Cities without the name used for
 * sorting sort as if named with an empty string.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.util.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * 静态城市数据：按国家分组的城市
 */
public class CityBean extends ResponseBaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private int country_id;
        private String country_name;
        private String country_code;
        private String country_en_name;
        private String country_local_name;
        /**
         * clues_count exists at both country and city level as separate ints, and nothing here
         * sums the city counts into the country value.
         */
        private int clues_count;
        private List<CountryCitiesEntity> country_cities;

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getCountry_en_name() {
            return country_en_name;
        }

        public void setCountry_en_name(String country_en_name) {
            this.country_en_name = country_en_name;
        }

        public String getCountry_local_name() {
            return country_local_name;
        }

        public void setCountry_local_name(String country_local_name) {
            this.country_local_name = country_local_name;
        }

        public int getClues_count() {
            return clues_count;
        }

        public void setClues_count(int clues_count) {
            this.clues_count = clues_count;
        }

        public List<CountryCitiesEntity> getCountry_cities() {
            return country_cities;
        }

        public void setCountry_cities(List<CountryCitiesEntity> country_cities) {
            this.country_cities = country_cities;
        }

        public static class CountryCitiesEntity implements Serializable, Comparable<CountryCitiesEntity> {

            private int city_id;
            private String city_name;
            private String city_en_name;
            private String city_local_name;
            /** 城市名的拼音，由页面排序前填入 */
            private String city_pinyin_name;
            private String latitude;
            private String longitude;
            /**
             * gmaps is an int; both hard-coded default cities set it to 12.
             */
            private int gmaps;
            private int city_bounty;
            private int clues_count;
            /**
             * bounty_amount is text while city_bounty is an int, and the two are stored
             * independently.
             */
            private String bounty_amount;

            /** 普通猎人定位不到城市时使用的默认城市：曼谷 */
            public static final int HUNTER_DEFAULT_CITY_ID = 1;
            /** 携程猎人定位不到城市时使用的默认城市：首尔 */
            public static final int CTRIP_HUNTER_DEFAULT_CITY_ID = 2;

            /**
             * Looks up the default hunter city by HUNTER_DEFAULT_CITY_ID and returns the found
             * object itself. Only when the lookup yields null does it build a new entry, with the
             * Bangkok names, coordinates "13.7563" / "100.5018" and gmaps 12. That built entry
             * leaves city_bounty and clues_count at 0, and bounty_amount and city_pinyin_name
             * null. In Chinese mode, compareTo therefore sorts it before any city that has a
             * pinyin name. Each fallback call builds a new object, so two calls do not return the
             * same instance.
             */
            public static CountryCitiesEntity getHunterDefaultCity() {
                CountryCitiesEntity city = findStaticCity(HUNTER_DEFAULT_CITY_ID);
                if (city == null) {
                    city = new CountryCitiesEntity();
                    city.city_id = HUNTER_DEFAULT_CITY_ID;
                    city.city_name = "曼谷";
                    city.city_en_name = "Bangkok";
                    city.city_local_name = "กรุงเทพมหานคร";
                    city.latitude = "13.7563";
                    city.longitude = "100.5018";
                    city.gmaps = 12;
                }
                return city;
            }

            /**
             * Same steps as getHunterDefaultCity, but with CTRIP_HUNTER_DEFAULT_CITY_ID and the
             * Seoul values, leaving the same unset fields. A change to how one fallback is built
             * has to be made in both methods.
             */
            public static CountryCitiesEntity getCtripHunterDefaultCity() {
                CountryCitiesEntity city = findStaticCity(CTRIP_HUNTER_DEFAULT_CITY_ID);
                if (city == null) {
                    city = new CountryCitiesEntity();
                    city.city_id = CTRIP_HUNTER_DEFAULT_CITY_ID;
                    city.city_name = "首尔";
                    city.city_en_name = "Seoul";
                    city.city_local_name = "서울";
                    city.latitude = "37.5665";
                    city.longitude = "126.9780";
                    city.gmaps = 12;
                }
                return city;
            }

            /**
             * 从缓存的静态城市数据中查找城市，没有数据或找不到时返回 null
             */
            private static CountryCitiesEntity findStaticCity(int cityId) {
                // The city data is fetched from Utils.getStaticCityInfo on every call. When no
                // data is available the lookup returns null, and both callers then build their
                // hard-coded city.
                CityBean cityBean = Utils.getStaticCityInfo();
                if (cityBean == null || cityBean.getData() == null) {
                    return null;
                }
                // Scans each country and then each of its cities in list order, returning the
                // first city whose id matches, so with duplicate ids the earliest one wins. A
                // country whose city list is null is skipped instead of raising an exception. The
                // search is linear in the total number of cities and repeats on every call.
                for (DataEntity country : cityBean.getData()) {
                    if (country.getCountry_cities() == null) {
                        continue;
                    }
                    for (CountryCitiesEntity city : country.getCountry_cities()) {
                        if (city.getCity_id() == cityId) {
                            return city;
                        }
                    }
                }
                return null;
            }

            /**
             * 中文环境按拼音排序，其他按英文名排序
             */
            @Override
            public int compareTo(CountryCitiesEntity another) {
                // Both keys come from the same field, chosen by MyApplication.isChinese at the
                // time of the call, and a null key counts as an empty string, which sorts first.
                // The comparison ignores case, so "bangkok" and "Bangkok" compare as equal.
                // "Bangkok" against "Seoul" gives a negative value, because 'b' comes before 's'.
                String name = MyApplication.isChinese ? city_pinyin_name : city_en_name;
                String anotherName = MyApplication.isChinese ? another.city_pinyin_name : another.city_en_name;
                return (name == null ? "" : name).compareToIgnoreCase(anotherName == null ? "" : anotherName);
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCity_en_name() {
                return city_en_name;
            }

            public void setCity_en_name(String city_en_name) {
                this.city_en_name = city_en_name;
            }

            public String getCity_local_name() {
                return city_local_name;
            }

            public void setCity_local_name(String city_local_name) {
                this.city_local_name = city_local_name;
            }

            public String getCity_pinyin_name() {
                return city_pinyin_name;
            }

            public void setCity_pinyin_name(String city_pinyin_name) {
                this.city_pinyin_name = city_pinyin_name;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public int getGmaps() {
                return gmaps;
            }

            public void setGmaps(int gmaps) {
                this.gmaps = gmaps;
            }

            public int getCity_bounty() {
                return city_bounty;
            }

            public void setCity_bounty(int city_bounty) {
                this.city_bounty = city_bounty;
            }

            public int getClues_count() {
                return clues_count;
            }

            public void setClues_count(int clues_count) {
                this.clues_count = clues_count;
            }

            public String getBounty_amount() {
                return bounty_amount;
            }

            public void setBounty_amount(String bounty_amount) {
                this.bounty_amount = bounty_amount;
            }
        }
    }
}
