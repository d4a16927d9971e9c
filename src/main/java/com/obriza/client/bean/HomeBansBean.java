/*
 * Carries a list of DataBean entries, each holding an image string, an int bannerType, a link
 * string and a memo string. Nothing here ties bannerType to whether httpUrl is filled, so readers
 * cannot rely on a link being present for any type.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/bannerByType. data is null until set.
 */
public class HomeBansBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String bannerImg;
        /**
         * Defaults to 0 when unset, which cannot be told apart from a 0 that was set explicitly.
         */
        private int bannerType;
        private String httpUrl;
        private String memo;

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public int getBannerType() {
            return bannerType;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
