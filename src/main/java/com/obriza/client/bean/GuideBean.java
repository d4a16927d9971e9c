/*
 * Carries a list of DataBean entries, each describing one item by two int codes, a content string,
 * a link string, an id and an int play time. The ints default to 0 and the strings to null, so
 * readers must handle both kinds of missing value.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/getExtensionAdList. data is null until set.
 */
public class GuideBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * adCategory and adType are independent codes, and neither is checked against any set of
         * allowed values here.
         */
        private int adCategory;
        private String adContent;
        /**
         * No unit is stated in this code, so callers turning it into a delay must apply their own
         * unit, and they get 0 when the field was never set.
         */
        private int playTime;
        private String id;
        private int adType;
        private String httpUrl;

        public int getAdCategory() {
            return adCategory;
        }

        public void setAdCategory(int adCategory) {
            this.adCategory = adCategory;
        }

        public String getAdContent() {
            return adContent;
        }

        public void setAdContent(String adContent) {
            this.adContent = adContent;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }
    }
}
