/*
 * Models the content of a help page as one result object. It holds a title, a button title, a list
 * of HelpModel text entries and one image block with its own title and image strings. None of
 * these classes implements Serializable.
 */
package cn.raldadex.apps.citymanager.bean.transform;

import cn.raldadex.hunter.model.HelpModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助页的内容：标题、按钮、文字说明和示例图片
 */
public class ContentInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String title;
        private String btnTitle;
        /**
         * Typed as ArrayList rather than List, so any setter argument must be an ArrayList. It is
         * null until set.
         */
        private ArrayList<HelpModel> textContent;
        /**
         * A single image block, not a list. It is null until set, so check it before reading its
         * title or images.
         */
        private ImageContentBean imageContent;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public ArrayList<HelpModel> getTextContent() {
            return textContent;
        }

        public void setTextContent(ArrayList<HelpModel> textContent) {
            this.textContent = textContent;
        }

        public ImageContentBean getImageContent() {
            return imageContent;
        }

        public void setImageContent(ImageContentBean imageContent) {
            this.imageContent = imageContent;
        }

        public static class ImageContentBean {

            private String title;
            /**
             * Held as plain strings in an ArrayList, and null until set.
             */
            private ArrayList<String> images;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public ArrayList<String> getImages() {
                return images;
            }

            public void setImages(ArrayList<String> images) {
                this.images = images;
            }
        }
    }
}
