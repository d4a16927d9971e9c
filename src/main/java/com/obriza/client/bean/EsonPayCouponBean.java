/*
 * Carries three coupon amounts as doubles inside a single data object, read and written only
 * through plain getter/setter pairs with no checks and no derived values.
 */
package com.obriza.client.bean;

public class EsonPayCouponBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Doubles default to 0.0 and use binary floating point, so couponTotalAmount is never
         * computed from the other two here, and adding amounts such as 0.1 and 0.2 gives
         * 0.30000000000000004 rather than exactly 0.3.
         */
        private double couponTotalAmount;
        private double couponCashAmount;
        private double couponHwjAmount;

        public double getCouponCashAmount() {
            return couponCashAmount;
        }

        public void setCouponCashAmount(double couponCashAmount) {
            this.couponCashAmount = couponCashAmount;
        }

        public double getCouponHwjAmount() {
            return couponHwjAmount;
        }

        public void setCouponHwjAmount(double couponHwjAmount) {
            this.couponHwjAmount = couponHwjAmount;
        }

        public double getCouponTotalAmount() {
            return couponTotalAmount;
        }

        public void setCouponTotalAmount(double couponTotalAmount) {
            this.couponTotalAmount = couponTotalAmount;
        }
    }
}
