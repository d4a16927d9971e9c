/*
 * One list of items, each holding a single relative_url string; one class serves all the listed
 * endpoints, so a change here affects each of them.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /admin/fileupload/multifileupload, /api/fileupload/multifileupload,
 * /community/publish. data is null until set.
 */
public class UploadBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned as is; nothing here joins it with a base address.
         */
        private String relative_url;

        public String getRelative_url() {
            return relative_url;
        }

        public void setRelative_url(String relative_url) {
            this.relative_url = relative_url;
        }
    }
}
