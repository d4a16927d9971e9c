/*
 * Maps the wallet reply. data holds the user's amounts as strings, exactly as the server sends
 * them, plus one boolean flag; no parsing or checking happens here.
 */
package com.obriza.client.bean;

/**
 * Response of /user/qianbao. data is null until set.
 */
public class AssetInfoBean extends BaseBean {

    /**
     * null when the reply carries no data, so callers check it before reading any amount.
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
         * Amounts are kept as strings, so they can be shown as they arrive but must be parsed
         * before any sum or comparison.
         */
        private String money;
        private String milk;
        private String finished_milk;
        private String breast_milk;
        private String dhc;
        private String sys_money;
        /**
         * false when the reply omits it. The getter is isCan_transfer_milk, not a get method.
         */
        private boolean can_transfer_milk;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMilk() {
            return milk;
        }

        public void setMilk(String milk) {
            this.milk = milk;
        }

        public String getFinished_milk() {
            return finished_milk;
        }

        public void setFinished_milk(String finished_milk) {
            this.finished_milk = finished_milk;
        }

        public String getBreast_milk() {
            return breast_milk;
        }

        public void setBreast_milk(String breast_milk) {
            this.breast_milk = breast_milk;
        }

        public String getDhc() {
            return dhc;
        }

        public void setDhc(String dhc) {
            this.dhc = dhc;
        }

        public String getSys_money() {
            return sys_money;
        }

        public void setSys_money(String sys_money) {
            this.sys_money = sys_money;
        }

        public boolean isCan_transfer_milk() {
            return can_transfer_milk;
        }

        public void setCan_transfer_milk(boolean can_transfer_milk) {
            this.can_transfer_milk = can_transfer_milk;
        }
    }
}
