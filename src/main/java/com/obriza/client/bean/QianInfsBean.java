/*
 * Carries a single DataBean describing one coupon: its denomination, name, cash and discount
 * values, entry amount, id and an int couponPerson. Accessors store and return values as given,
 * with no validation or copying, so a caller must null-check getData() before reading any field.
 */
package com.obriza.client.bean;

/**
 * Response of /app/sysPlatformCoupons/confirmPay. data is null until set.
 */
public class QianInfsBean extends BaseBean {

    /**
     * Holds one object, not a list, unlike the list responses beside it. Calling getData().getId()
     * on an unset bean throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String couponsDenomination;
        private String couponsName;
        private String couponsCash;
        private String couponsDiscount;
        /**
         * couponPerson is the only primitive here, so it reads 0 until set, while every String
         * field reads null. Money-like values such as couponsCash and entryAmount need parsing
         * before arithmetic.
         */
        private int couponPerson;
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

        public String getCouponsCash() {
            return couponsCash;
        }

        public void setCouponsCash(String couponsCash) {
            this.couponsCash = couponsCash;
        }

        public String getCouponsDiscount() {
            return couponsDiscount;
        }

        public void setCouponsDiscount(String couponsDiscount) {
            this.couponsDiscount = couponsDiscount;
        }

        public int getCouponPerson() {
            return couponPerson;
        }

        public void setCouponPerson(int couponPerson) {
            this.couponPerson = couponPerson;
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
