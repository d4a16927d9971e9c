/*
 * Wraps a single content string inside a DataBean, set and read with no processing.
 */
package com.obriza.client.bean;

/**
 * Response of /api/systembulletin/data. data is null until set.
 */
public class NotiShenBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * content starts null, so a response without it leaves both data and content to check.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
