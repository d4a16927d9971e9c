/*
 * Holds a response whose DataBean is a single record of four text values: couponsDenomination,
 * couponsName, entryAmount and id. Both amounts are Strings, so no arithmetic, parsing or rounding
 * happens in this class. Each field stays null until its setter runs and is returned exactly as
 * stored.
 */
package com.obriza.client.bean;

/**
 * Response of /app/avtivity/shopCouponConfirmPay. data is null until set.
 */
public class HuosZnfsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * couponsDenomination and entryAmount are independent; nothing here requires one to be
         * smaller than or equal to the other.
         */
        private String couponsDenomination;
        private String couponsName;
        private String entryAmount;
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

        public String getEntryAmount() {
            return entryAmount;
        }

        public void setEntryAmount(String entryAmount) {
            this.entryAmount = entryAmount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
