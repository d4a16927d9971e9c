/*
 * Holds one page-style response: DataBean pairs a list of RecordsBean entries with an int total
 * that is set separately and never checked against the list size. Each record is seven text
 * values, so prices, ratios and distances come in and go out as strings, with no parsing, unit
 * handling or rounding. Setters store references as given and getters return them unchanged.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/avtivity/setCouponList, /app/shopInfo/findShopSetCoupons. data is null until
 * set.
 */
public class HuosTaosBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * Reads 0 until set. Because it is independent of records, a caller can see total 25
         * alongside a page of 10 records, or a nonzero total with a null list.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsBean {

            private String setCouponsImg;
            private String setCouponsName;
            private String setCouponsPrice;
            /**
             * discountRatio and distance are Strings, so whatever text is set is kept exactly as
             * given; sorting or comparing them numerically means the caller must parse them first.
             */
            private String discountRatio;
            private String shopAddress;
            private String distance;
            private String id;

            public String getSetCouponsImg() {
                return setCouponsImg;
            }

            public void setSetCouponsImg(String setCouponsImg) {
                this.setCouponsImg = setCouponsImg;
            }

            public String getSetCouponsName() {
                return setCouponsName;
            }

            public void setSetCouponsName(String setCouponsName) {
                this.setCouponsName = setCouponsName;
            }

            public String getSetCouponsPrice() {
                return setCouponsPrice;
            }

            public void setSetCouponsPrice(String setCouponsPrice) {
                this.setCouponsPrice = setCouponsPrice;
            }

            public String getDiscountRatio() {
                return discountRatio;
            }

            public void setDiscountRatio(String discountRatio) {
                this.discountRatio = discountRatio;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
