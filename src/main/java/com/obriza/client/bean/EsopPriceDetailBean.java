/*
 * Models a reply whose data holds a list of records, each with names, a title, a creation time, an
 * order amount, an esopCoupon value and a head image, all Strings. Because the type is shared, a
 * record from either reply has the same fields, and ones a reply lacks stay null. Accessors only
 * store and return values.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/esop/user/list, /app/esop/user/order. data is null until set.
 */
public class EsopPriceDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set and returned without copying.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String names;
            private String title;
            /**
             * Raw String; no date parsing or sorting is done here.
             */
            private String createTime;
            /**
             * Like esopCoupon, an amount kept as a String, so parse it before any sum or
             * comparison across records.
             */
            private String orderAmount;
            private String esopCoupon;
            private String headImg;

            public String getNames() {
                return names;
            }

            public void setNames(String names) {
                this.names = names;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getEsopCoupon() {
                return esopCoupon;
            }

            public void setEsopCoupon(String esopCoupon) {
                this.esopCoupon = esopCoupon;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
