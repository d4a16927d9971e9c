/*
 * Models the same reply shape as ZuanXiaoBean: a data object with a records list. Each record here
 * carries a convert type instead of a source type and an order amount, and holds sceneType as a
 * String. Neither it nor its nested types implement Serializable, so they cannot travel as
 * Serializable extras.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/userCouponDataList. data is null until set.
 */
public class ZuanZuanBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so check it before iterating.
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
             * Kept as a String, so the value is taken as given with no int conversion; changing
             * its type here does not change ZuanXiaoBean.
             */
            private String sceneType;
            /**
             * dcouponType and convertType stay 0 when never set.
             */
            private int dcouponType;
            /**
             * Held as the given string, not a number; its getter is getGetAmount.
             */
            private String getAmount;
            private int convertType;
            private String cashCoupon;
            private String createTime;

            public String getSceneType() {
                return sceneType;
            }

            public void setSceneType(String sceneType) {
                this.sceneType = sceneType;
            }

            public int getDcouponType() {
                return dcouponType;
            }

            public void setDcouponType(int dcouponType) {
                this.dcouponType = dcouponType;
            }

            public String getGetAmount() {
                return getAmount;
            }

            public void setGetAmount(String getAmount) {
                this.getAmount = getAmount;
            }

            public int getConvertType() {
                return convertType;
            }

            public void setConvertType(int convertType) {
                this.convertType = convertType;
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
