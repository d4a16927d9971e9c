/*
 * Wraps a list of banner entries, each an image string with type and jumpid kept as text, and
 * stores and returns the list reference unchanged.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /Market/bannerlist. data is null until set.
 */
public class MarkHeadBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The list is kept by reference, so changes made through the caller's list show up in
     * getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String image;
        private String type;
        private String jumpid;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJumpid() {
            return jumpid;
        }

        public void setJumpid(String jumpid) {
            this.jumpid = jumpid;
        }
    }
}
