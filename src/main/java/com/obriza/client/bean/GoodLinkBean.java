/*
 * Holds one DataBean with three link strings, clickURL, item_url and url, stored as given with no
 * check that any of them is well formed.
 */
package com.obriza.client.bean;

/**
 * Response of /app/byn/itemPromote. data is null until set.
 */
public class GoodLinkBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three links are independent, so a caller choosing one to open must test each for null or
     * empty itself.
     */
    public static class DataBean {

        private String clickURL;
        private String item_url;
        private String url;

        public String getClickURL() {
            return clickURL;
        }

        public void setClickURL(String clickURL) {
            this.clickURL = clickURL;
        }

        public String getItem_url() {
            return item_url;
        }

        public void setItem_url(String item_url) {
            this.item_url = item_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
