/*
 * Holds a nested set of file references read or written as one object. The outer bean carries a
 * single FilesEntity, which groups four lists: three of photo entries and one of attachment
 * entries. Each entry keeps its key, file name, width and height as strings. Every nested class
 * implements Serializable, so the whole tree can go through Java serialization. Getters and
 * setters store and return references unchanged, with no checks.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits whatever BaseBean declares. files starts null, so callers must check getFiles before
 * walking the lists unless a setter or a parser has filled it.
 */
public class QuotationImagePublishBean extends BaseBean implements Serializable {


    /**
     * Only one FilesEntity per bean, so replacing it through setFiles drops every list it held at
     * once.
     */
    private FilesEntity files;

    public void setFiles(FilesEntity files) {
        this.files = files;
    }

    public FilesEntity getFiles() {
        return files;
    }

    /**
     * Groups the entries into four lists by kind. With Gson or a similar field-based parser, the
     * snake_case field names act as the JSON keys, so renaming a field changes the key it binds
     * to. Each list is null until set, and callers that test for null will treat a null list
     * differently from an empty one.
     */
    public static class FilesEntity implements Serializable {
        /**
         * The element type differs per list even where the fields match. An entry from one list
         * cannot go into another without copying its fields into the other type.
         */
        private List<OverviewEntity> sight_photos;
        private List<AppearancesSightPhotosEntity> sight_photo_appearances;
        private List<IndoorsSightPhotosEntity> sight_photo_indoors;
        private List<AttachmentEntity> attachments;

        public void setSight_photos(List<OverviewEntity> sight_photos) {
            this.sight_photos = sight_photos;
        }

        public void setSight_photo_appearances(List<AppearancesSightPhotosEntity> sight_photo_appearances) {
            this.sight_photo_appearances = sight_photo_appearances;
        }

        public void setSight_photo_indoors(List<IndoorsSightPhotosEntity> sight_photo_indoors) {
            this.sight_photo_indoors = sight_photo_indoors;
        }

        public void setAttachments(List<AttachmentEntity> attachments) {
            this.attachments = attachments;
        }

        public List<OverviewEntity> getSight_photos() {
            return sight_photos;
        }

        public List<AppearancesSightPhotosEntity> getSight_photo_appearances() {
            return sight_photo_appearances;
        }

        public List<IndoorsSightPhotosEntity> getSight_photo_indoors() {
            return sight_photo_indoors;
        }

        public List<AttachmentEntity> getAttachments() {
            return attachments;
        }

        /**
         * Unlike the photo entries, an attachment is keyed by file_key and document_file_name and
         * also carries document_type. It still keeps photo_width and photo_height, which stay null
         * when not set.
         */
        public static class AttachmentEntity implements Serializable {
            private String file_key;
            private String document_file_name;
            private String document_type;
            /**
             * Width and height are strings, not numbers, so any size arithmetic must parse them
             * first. Integer.parseInt throws on a null or non-numeric value.
             */
            private String photo_width;
            private String photo_height;


            public void setFile_key(String file_key) {
                this.file_key = file_key;
            }

            public void setDocument_file_name(String document_file_name) {
                this.document_file_name = document_file_name;
            }

            public void setDocument_type(String document_type) {
                this.document_type = document_type;
            }

            public void setPhoto_width(String photo_width) {
                this.photo_width = photo_width;
            }

            public void setPhoto_height(String photo_height) {
                this.photo_height = photo_height;
            }

            public String getFile_key() {
                return file_key;
            }

            public String getDocument_file_name() {
                return document_file_name;
            }

            public String getDocument_type() {
                return document_type;
            }

            public String getPhoto_width() {
                return photo_width;
            }

            public String getPhoto_height() {
                return photo_height;
            }
        }

        /**
         * Has the same four string fields as AppearancesSightPhotosEntity and OverviewEntity. A
         * change to this shape has to be repeated in the other two if they are to stay alike.
         */
        public static class IndoorsSightPhotosEntity implements Serializable {
            private String photo_key;
            private String photo_file_name;
            private String photo_width;
            private String photo_height;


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

        /**
         * Element type of sight_photo_appearances. photo_key and photo_file_name are independent
         * strings, and nothing here ties one to the other or checks either for null.
         */
        public static class AppearancesSightPhotosEntity implements Serializable {
            private String photo_key;
            private String photo_file_name;
            private String photo_width;
            private String photo_height;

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

        /**
         * Element type of sight_photos, despite the class name, with the same photo shape as the
         * other two photo entities.
         */
        public static class OverviewEntity implements Serializable {
            private String photo_key;
            private String photo_file_name;
            private String photo_width;
            private String photo_height;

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
}
