/*
 * Describes the data returned for a diamond count: an envelope extending BaseBean wraps one
 * DataBean holding four coupon counts, a matching set of Now counts, a maximum for the drill
 * coupon and an int flag. Every value is set and read through plain accessors with no checking.
 */
package com.obriza.client.bean;

/**
 * 说明：钻石数量
 */
public class ZuanNumsBean extends BaseBean {

    /**
     * Null until setData runs, so callers must check it before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String yellowCoupon;
        private String whiteCoupon;
        private String platinumCoupon;
        private String drillCoupon;

        /**
         * Each Now field mirrors one of the four fields above by name. The two sets are stored
         * independently, and nothing here keeps them consistent or compares them.
         */
        private String yellowCouponNow;
        private String whiteCouponNow;
        private String platinumCouponNow;
        private String drillCouponNow;

        /**
         * Only the drill coupon has a maximum field; the other three coupon kinds have none.
         */
        private String drillCouponMax;

        /**
         * An int, so an unset flag reads 0 and cannot be told apart from a flag explicitly set to
         * 0; the meaning of its values is not defined here.
         */
        private int flag;

        public String getYellowCoupon() {
            return yellowCoupon;
        }

        public void setYellowCoupon(String yellowCoupon) {
            this.yellowCoupon = yellowCoupon;
        }

        public String getWhiteCoupon() {
            return whiteCoupon;
        }

        public void setWhiteCoupon(String whiteCoupon) {
            this.whiteCoupon = whiteCoupon;
        }

        public String getPlatinumCoupon() {
            return platinumCoupon;
        }

        public void setPlatinumCoupon(String platinumCoupon) {
            this.platinumCoupon = platinumCoupon;
        }

        public String getDrillCoupon() {
            return drillCoupon;
        }

        public void setDrillCoupon(String drillCoupon) {
            this.drillCoupon = drillCoupon;
        }

        public String getYellowCouponNow() {
            return yellowCouponNow;
        }

        public void setYellowCouponNow(String yellowCouponNow) {
            this.yellowCouponNow = yellowCouponNow;
        }

        public String getWhiteCouponNow() {
            return whiteCouponNow;
        }

        public void setWhiteCouponNow(String whiteCouponNow) {
            this.whiteCouponNow = whiteCouponNow;
        }

        public String getPlatinumCouponNow() {
            return platinumCouponNow;
        }

        public void setPlatinumCouponNow(String platinumCouponNow) {
            this.platinumCouponNow = platinumCouponNow;
        }

        public String getDrillCouponNow() {
            return drillCouponNow;
        }

        public void setDrillCouponNow(String drillCouponNow) {
            this.drillCouponNow = drillCouponNow;
        }

        public String getDrillCouponMax() {
            return drillCouponMax;
        }

        public void setDrillCouponMax(String drillCouponMax) {
            this.drillCouponMax = drillCouponMax;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
