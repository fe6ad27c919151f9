/*
 * Maps a geocoding result as a chain of nested holders: results, then geometry, then location,
 * which holds lat and lng as doubles. It does not extend ResponseBaseBean, so it has no code or
 * msg, and its only top-level flag is the status string. No part of the chain is checked for null.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 地址解析（地理编码）的结果
 */
public class LocationResponseBean implements Serializable {

    private String status;
    /**
     * Reaching a coordinate takes getResults().get(0).getGeometry().getLocation().getLat().
     * results may be null or empty, so callers must check both before calling get(0), which would
     * throw otherwise.
     */
    private List<ResultsEntity> results;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ResultsEntity> getResults() {
        return results;
    }

    public void setResults(List<ResultsEntity> results) {
        this.results = results;
    }

    public static class ResultsEntity implements Serializable {

        private GeometryEntity geometry;

        public GeometryEntity getGeometry() {
            return geometry;
        }

        public void setGeometry(GeometryEntity geometry) {
            this.geometry = geometry;
        }

        public static class GeometryEntity implements Serializable {

            private LocationEntity location;

            public LocationEntity getLocation() {
                return location;
            }

            public void setLocation(LocationEntity location) {
                this.location = location;
            }

            public static class LocationEntity implements Serializable {

                /**
                 * Unlike the clue beans, these coordinates are doubles and need no parsing before
                 * arithmetic; a missing key leaves 0.0.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }
            }
        }
    }
}
