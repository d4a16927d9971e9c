package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /app/personCenter/helpList. data is null until set. It and its nested types are
 * Serializable (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class HelpListBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
     */
    public static class DataBean implements Serializable {

        private String helpTitle;
        private String content;
        private String videoImg;
        private String videoUrl;
        private String id;

        public String getHelpTitle() {
            return helpTitle;
        }

        public void setHelpTitle(String helpTitle) {
            this.helpTitle = helpTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
