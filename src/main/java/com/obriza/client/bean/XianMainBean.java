/*
 * Holds three strings, couponAmount, overdueAmount and noMoney, in a DataBean reached through
 * getData, and stores and returns them unchanged.
 */
package com.obriza.client.bean;

public class XianMainBean extends BaseBean {

    /**
     * Null until setData is called, so getData().getCouponAmount() needs a null check first.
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
         * All three read as null when never set.
         */
        private String couponAmount;
        private String overdueAmount;
        private String noMoney;

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getOverdueAmount() {
            return overdueAmount;
        }

        public void setOverdueAmount(String overdueAmount) {
            this.overdueAmount = overdueAmount;
        }

        public String getNoMoney() {
            return noMoney;
        }

        public void setNoMoney(String noMoney) {
            this.noMoney = noMoney;
        }
    }
}
