/*
 * Holds a list of entries, each an image string and a sku name, with accessors that only store and
 * return.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /newdone/swing. data is null until set.
 */
public class GoodNewsBean extends BaseBean {

    /**
     * A null list and an empty list are different states here, so a caller iterating getData()
     * must check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String image;
        private String sku_name;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }
    }
}
