/*
 * Models one page of coupon data records. The reply's data holds a records list, and each record
 * carries the coupon type, scene, source, the amount got, the order amount, the cash coupon and
 * the creation time. Unlike the Serializable beans of this package, neither it nor its nested
 * types implement Serializable, so they cannot be put into an Intent or Bundle as Serializable
 * extras.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/userCouponDataList. data is null until set.
 */
public class ZuanXiaoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so callers check it before iterating over the records.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * The int fields stay 0 when never set, so a 0 cannot be told apart from an absent
             * value.
             */
            private int dcouponType;
            /**
             * Here sceneType is an int, while the same field of ZuanZuanBean.RecordsBean is a
             * String.
             */
            private int sceneType;
            /**
             * Amounts are kept as the given strings, not parsed to numbers; getGetAmount is the
             * getter of this field.
             */
            private String getAmount;
            private int sourceType;
            private String orderAmount;
            private String cashCoupon;
            private String createTime;

            public int getDcouponType() {
                return dcouponType;
            }

            public void setDcouponType(int dcouponType) {
                this.dcouponType = dcouponType;
            }

            public int getSceneType() {
                return sceneType;
            }

            public void setSceneType(int sceneType) {
                this.sceneType = sceneType;
            }

            public String getGetAmount() {
                return getAmount;
            }

            public void setGetAmount(String getAmount) {
                this.getAmount = getAmount;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getCashCoupon() {
                return cashCoupon;
            }

            public void setCashCoupon(String cashCoupon) {
                this.cashCoupon = cashCoupon;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
