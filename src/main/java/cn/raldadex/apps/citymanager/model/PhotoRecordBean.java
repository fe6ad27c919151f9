/*
 * A serializable record of the photos for one room and document type: room id, name, document
 * type, a list of photo entries and a list of image file strings. The setters store the given
 * lists themselves, so a caller's later changes show through the bean.
 */
package cn.raldadex.apps.citymanager.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoRecordBean implements Serializable {

    public String room_id;

    public String name;
    public String document_type;

    /**
     * Both lists start empty rather than null, so the getters return a list unless a setter has
     * stored null.
     */
    public ArrayList<PhotosEntity> photosEntityArrayList = new ArrayList<PhotosEntity>();
    /**
     * Kept apart from photosEntityArrayList; nothing in this class keeps the two lists in step.
     */
    public ArrayList<String> imageFiles = new ArrayList<String>();

    public void setImageFiles(ArrayList<String> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public ArrayList<String> getImageFiles() {
        return imageFiles;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;

    }

    public void setName(String name) {
        this.name = name;

    }


    public String getRoom_id() {
        return room_id;
    }

    public String getName() {
        return name;

    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public String getDocument_type() {
        return document_type;
    }

    public void setPhotosEntityArrayList(ArrayList<PhotosEntity> photosEntityArrayList) {
        this.photosEntityArrayList = photosEntityArrayList;
    }

    public ArrayList<PhotosEntity> getPhotosEntityArrayList() {
        return photosEntityArrayList;
    }

    /**
     * One photo entry with its id, two URLs, key, file name and size; id defaults to 0 until set.
     */
    public static class PhotosEntity implements Serializable {

        /**
         * A fixed serialVersionUID keeps serialized entries readable after fields are added; the
         * outer class declares none, so Java computes its version from the class structure.
         */
        private static final long serialVersionUID = 4209360273818925922L;

        public int id;

        public String url;
        public String medium_url;
        public String photo_key;
        public String photo_file_name;
        /**
         * Width and height are held as strings, so callers must parse them to use them as numbers.
         */
        public String photo_width;
        public String photo_height;

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMedium_url(String medium_url) {
            this.medium_url = medium_url;
        }

        public void setPhoto_key(String photo_key) {
            this.photo_key = photo_key;
        }

        public void setPhoto_file_name(String photo_file_name) {
            this.photo_file_name = photo_file_name;
        }

        public void setPhoto_width(String photo_width) {
            this.photo_width = photo_width;
        }

        public void setPhoto_height(String photo_height) {
            this.photo_height = photo_height;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getMedium_url() {
            return medium_url;
        }

        public String getPhoto_key() {
            return photo_key;
        }

        public String getPhoto_file_name() {
            return photo_file_name;
        }

        public String getPhoto_width() {
            return photo_width;
        }

        public String getPhoto_height() {
            return photo_height;
        }
    }
}
