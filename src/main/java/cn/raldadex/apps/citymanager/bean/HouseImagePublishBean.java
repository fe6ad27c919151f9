/*
 * Groups a house id with a list of photo entries, where each entry holds a room id, file name,
 * key, width and height as strings. Both classes only store and return values; nothing is checked
 * or converted.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;
import java.util.List;

public class HouseImagePublishBean extends BaseBean implements Serializable {
    /**
     * The list is stored in sight_photos while its accessors are named PhotoEntities, so anything
     * that reads or writes fields by name sees sight_photos.
     */
    private List<PhotoEntity> sight_photos;
    private String house_id;
    public void setPhotoEntities(List<PhotoEntity> photoEntities){
        this.sight_photos = photoEntities;
    }
    public List<PhotoEntity> getPhotoEntities(){
        return sight_photos;
    }

    public void setHouse_id(String house_id){
        this.house_id = house_id;
    }
    public String getHouse_id(){
        return house_id;
    }

    /**
     * Static nested class, so entries can be created without a parent bean; no field is
     * initialized, so unset values stay null.
     */
    public static class PhotoEntity implements Serializable{
        private String room_id;
        private String photo_file_name;
        private String photo_key;
        /**
         * Width and height are strings, so any numeric use needs parsing by the caller.
         */
        private String photo_width;
        private String photo_height;

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setPhoto_file_name(String photo_file_name) {
            this.photo_file_name = photo_file_name;
        }

        public void setPhoto_key(String photo_key) {
            this.photo_key = photo_key;
        }

        public void setPhoto_width(String photo_width) {
            this.photo_width = photo_width;
        }

        public void setPhoto_height(String photo_height) {
            this.photo_height = photo_height;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getPhoto_file_name() {
            return photo_file_name;
        }

        public String getPhoto_key() {
            return photo_key;
        }

        public String getPhoto_width() {
            return photo_width;
        }

        public String getPhoto_height() {
            return photo_height;
        }
    }
}
