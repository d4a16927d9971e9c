/*
 * Maps a reply whose data is a list of entries, each with a name, a type string and an int count.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /box/navi. data is null until set.
 */
public class BoxsMainBean extends BaseBean {

    /**
     * null until set; otherwise the list is returned as held, with no copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * An int that reads 0 when the reply omits it.
         */
        private int sum;
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
