/*
 * Holds twelve strings in DataBean behind one data reference. There is one ...CouponAmount and one
 * ...OverdueAmount for each of cash, discount, shop, set and local, plus userSetCount and
 * setOverdueCount. Each value is stored and read back exactly as given. Nothing sums them or
 * compares an overdue value with its amount.
 */
package com.obriza.client.bean;

public class UserNumsBean extends BaseBean {

    /**
     * Null until setData is called, so getData() needs a check before any amount is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amounts are strings that read as null when unset, and callers parse them, handling null
         * and text that is not a number.
         */
        private String cashCouponAmount;
        private String discountCouponAmount;
        private String shopCouponAmount;
        private String setCouponAmount;
        private String cashOverdueAmount;
        private String setOverdueAmount;
        private String discountOverdueAmount;
        private String shopOverdueAmount;
        /**
         * Counts are kept as strings like the amounts and are not derived from them.
         */
        private String userSetCount;
        private String setOverdueCount;
        private String localCouponAmount;
        private String localOverdueAmount;

        /**
         * Accessors are grouped by category, pairing each amount with its overdue value. The
         * declaration order of the fields differs, and nothing depends on either order.
         */
        public String getCashCouponAmount() {
            return cashCouponAmount;
        }

        public void setCashCouponAmount(String cashCouponAmount) {
            this.cashCouponAmount = cashCouponAmount;
        }

        public String getCashOverdueAmount() {
            return cashOverdueAmount;
        }

        public void setCashOverdueAmount(String cashOverdueAmount) {
            this.cashOverdueAmount = cashOverdueAmount;
        }

        public String getDiscountCouponAmount() {
            return discountCouponAmount;
        }

        public void setDiscountCouponAmount(String discountCouponAmount) {
            this.discountCouponAmount = discountCouponAmount;
        }

        public String getDiscountOverdueAmount() {
            return discountOverdueAmount;
        }

        public void setDiscountOverdueAmount(String discountOverdueAmount) {
            this.discountOverdueAmount = discountOverdueAmount;
        }

        public String getShopCouponAmount() {
            return shopCouponAmount;
        }

        public void setShopCouponAmount(String shopCouponAmount) {
            this.shopCouponAmount = shopCouponAmount;
        }

        public String getShopOverdueAmount() {
            return shopOverdueAmount;
        }

        public void setShopOverdueAmount(String shopOverdueAmount) {
            this.shopOverdueAmount = shopOverdueAmount;
        }

        public String getSetCouponAmount() {
            return setCouponAmount;
        }

        public void setSetCouponAmount(String setCouponAmount) {
            this.setCouponAmount = setCouponAmount;
        }

        public String getSetOverdueAmount() {
            return setOverdueAmount;
        }

        public void setSetOverdueAmount(String setOverdueAmount) {
            this.setOverdueAmount = setOverdueAmount;
        }

        public String getUserSetCount() {
            return userSetCount;
        }

        public void setUserSetCount(String userSetCount) {
            this.userSetCount = userSetCount;
        }

        public String getSetOverdueCount() {
            return setOverdueCount;
        }

        public void setSetOverdueCount(String setOverdueCount) {
            this.setOverdueCount = setOverdueCount;
        }

        public String getLocalCouponAmount() {
            return localCouponAmount;
        }

        public void setLocalCouponAmount(String localCouponAmount) {
            this.localCouponAmount = localCouponAmount;
        }

        public String getLocalOverdueAmount() {
            return localOverdueAmount;
        }

        public void setLocalOverdueAmount(String localOverdueAmount) {
            this.localOverdueAmount = localOverdueAmount;
        }
    }
}
