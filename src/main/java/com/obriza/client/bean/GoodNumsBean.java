/*
 * Holds one DataBean whose only field is a count kept as text.
 */
package com.obriza.client.bean;

/**
 * Response of /app/goodspool/cart/count. data is null until set.
 */
public class GoodNumsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * To use count as a number, parse it; Integer.parseInt throws NumberFormatException on
         * null or empty text.
         */
        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
