/*
 * Holds a list of coupon records under a DataBean, without the PageBean level that the paged beans
 * in this package use, so records are reached with getData().getRecords(). Each record mixes
 * Strings for money values, ints for flags and counts, doubles for two counts and a long for
 * overTime. Accessors only store and return values, so none of them is checked or converted.
 * Either level may be null until set.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/sysPlatformCoupons/list. data is null until set.
 */
public class QianListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned as the same list that was set, so changes made through the getter alter this
         * bean. An unset list is null rather than empty.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String couponsDenomination;
            private String couponsName;
            /**
             * isHot is an int, not a boolean, so it reads 0 until set and any test of it compares
             * against an int value.
             */
            private int isHot;
            private String entryAmount;
            /**
             * surplusCount is an int while obtainCount and couponsCount are doubles, so combining
             * them promotes to double: 3 + 2.0 gives 5.0. Casting a double back to int truncates,
             * so 4.9 becomes 4.
             */
            private int surplusCount;
            private double obtainCount;
            private double couponsCount;
            private int couponsDenominationDigit;
            /**
             * overTime is a long, so it holds values above 2147483647 without overflow. Casting it
             * to int keeps only the low 32 bits.
             */
            private long overTime;
            private String id;

            public String getCouponsDenomination() {
                return couponsDenomination;
            }

            public void setCouponsDenomination(String couponsDenomination) {
                this.couponsDenomination = couponsDenomination;
            }

            public String getCouponsName() {
                return couponsName;
            }

            public void setCouponsName(String couponsName) {
                this.couponsName = couponsName;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public String getEntryAmount() {
                return entryAmount;
            }

            public void setEntryAmount(String entryAmount) {
                this.entryAmount = entryAmount;
            }

            public int getSurplusCount() {
                return surplusCount;
            }

            public void setSurplusCount(int surplusCount) {
                this.surplusCount = surplusCount;
            }

            public double getObtainCount() {
                return obtainCount;
            }

            public void setObtainCount(double obtainCount) {
                this.obtainCount = obtainCount;
            }

            public double getCouponsCount() {
                return couponsCount;
            }

            public void setCouponsCount(double couponsCount) {
                this.couponsCount = couponsCount;
            }

            public int getCouponsDenominationDigit() {
                return couponsDenominationDigit;
            }

            public void setCouponsDenominationDigit(int couponsDenominationDigit) {
                this.couponsDenominationDigit = couponsDenominationDigit;
            }

            public long getOverTime() {
                return overTime;
            }

            public void setOverTime(long overTime) {
                this.overTime = overTime;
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
