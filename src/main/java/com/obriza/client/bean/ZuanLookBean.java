/*
 * Describes the data returned for the diamond lookup: an envelope class extending BaseBean holds
 * one DataBean, and that nested class carries the figures as plain fields with one getter and one
 * setter each. Nothing here computes or checks a value; the object is filled through the setters
 * and read back through the getters. Most figures are kept as strings, so any arithmetic or
 * formatting is left to the caller, while three figures are held as doubles.
 */
package com.obriza.client.bean;

/**
 * 说明：钻石查询
 */
public class ZuanLookBean extends BaseBean {


    /**
     * Stays null until setData is called, so readers must check it before calling any DataBean
     * getter; otherwise a missing payload surfaces as a NullPointerException at the first
     * getData().getX() call.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created on its own, with no enclosing ZuanLookBean instance.
     * getData hands out this same object, so a change made through its setters is seen by every
     * holder of the envelope.
     */
    public static class DataBean {
        /**
         * String fields such as this one are null when never set. The double fields below read as
         * 0.0 instead, so a caller cannot tell an unset double from a real zero.
         */
        private String drillCouponMoney;

        private String drillCouponCodeUrl;

        public String getDrillCouponMoney() {
            return drillCouponMoney;
        }

        public void setDrillCouponMoney(String drillCouponMoney) {
            this.drillCouponMoney = drillCouponMoney;
        }

        public String getDrillCouponCodeUrl() {
            return drillCouponCodeUrl;
        }

        public void setDrillCouponCodeUrl(String drillCouponCodeUrl) {
            this.drillCouponCodeUrl = drillCouponCodeUrl;
        }

        /**
         * Only currentDiamondsAmount, maxCashCoupon and diamondsValue use double. They can go into
         * arithmetic directly, whereas every string figure must be parsed first and may fail to
         * parse.
         */
        private double currentDiamondsAmount;
        private double maxCashCoupon;
        private String paramValue;
        private String yellowCoupon;
        private String whiteCoupon;
        private String platinumCoupon;
        private String drillCoupon;
        private String drillCouponNow;
        private String drillCouponAll;
        private String totalAmount;
        /**
         * The accessor for this field is getGetAmount, because the field name itself starts with
         * get. Keep that pair in step when renaming, since a bean-style reader matches fields to
         * accessors by their name after the get/set prefix.
         */
        private String getAmount;
        private double diamondsValue;
        private String blockName;
        private String dayTotalAmount;
        private String netAmount;
        private String entityAmount;
        private String diamondsAmount;
        private String diamondsAmountAll;
        private String destroyedQuantity;
        private String destroyedQuantityAll;
        private String totalAmountAll;
        private String netTotalAmountAll;
        private String entityTotalAmountAll;

        /**
         * Held as a string like the other figures; its format is whatever the setter is given, and
         * nothing here parses or validates it.
         */
        private String yesterday;

        public String getGetAmount() {
            return getAmount;
        }

        public void setGetAmount(String getAmount) {
            this.getAmount = getAmount;
        }

        public double getCurrentDiamondsAmount() {
            return currentDiamondsAmount;
        }

        public void setCurrentDiamondsAmount(double currentDiamondsAmount) {
            this.currentDiamondsAmount = currentDiamondsAmount;
        }

        public double getMaxCashCoupon() {
            return maxCashCoupon;
        }

        public void setMaxCashCoupon(double maxCashCoupon) {
            this.maxCashCoupon = maxCashCoupon;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }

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

        public String getDrillCouponNow() {
            return drillCouponNow;
        }

        public void setDrillCouponNow(String drillCouponNow) {
            this.drillCouponNow = drillCouponNow;
        }

        public String getDrillCouponAll() {
            return drillCouponAll;
        }

        public void setDrillCouponAll(String drillCouponAll) {
            this.drillCouponAll = drillCouponAll;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getDiamondsValue() {
            return diamondsValue;
        }

        public void setDiamondsValue(double diamondsValue) {
            this.diamondsValue = diamondsValue;
        }

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        public String getDayTotalAmount() {
            return dayTotalAmount;
        }

        public void setDayTotalAmount(String dayTotalAmount) {
            this.dayTotalAmount = dayTotalAmount;
        }

        public String getNetAmount() {
            return netAmount;
        }

        public void setNetAmount(String netAmount) {
            this.netAmount = netAmount;
        }

        public String getEntityAmount() {
            return entityAmount;
        }

        public void setEntityAmount(String entityAmount) {
            this.entityAmount = entityAmount;
        }

        /**
         * The *All fields sit beside their per-period counterparts (totalAmount, netAmount,
         * entityAmount, diamondsAmount, destroyedQuantity) but are stored separately; the class
         * never derives one from the other or checks that they agree.
         */
        public String getTotalAmountAll() {
            return totalAmountAll;
        }

        public void setTotalAmountAll(String totalAmountAll) {
            this.totalAmountAll = totalAmountAll;
        }

        public String getNetTotalAmountAll() {
            return netTotalAmountAll;
        }

        public void setNetTotalAmountAll(String netTotalAmountAll) {
            this.netTotalAmountAll = netTotalAmountAll;
        }

        public String getEntityTotalAmountAll() {
            return entityTotalAmountAll;
        }

        public void setEntityTotalAmountAll(String entityTotalAmountAll) {
            this.entityTotalAmountAll = entityTotalAmountAll;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getDiamondsAmount() {
            return diamondsAmount;
        }

        public void setDiamondsAmount(String diamondsAmount) {
            this.diamondsAmount = diamondsAmount;
        }

        public String getDiamondsAmountAll() {
            return diamondsAmountAll;
        }

        public void setDiamondsAmountAll(String diamondsAmountAll) {
            this.diamondsAmountAll = diamondsAmountAll;
        }

        public String getDestroyedQuantity() {
            return destroyedQuantity;
        }

        public void setDestroyedQuantity(String destroyedQuantity) {
            this.destroyedQuantity = destroyedQuantity;
        }

        public String getDestroyedQuantityAll() {
            return destroyedQuantityAll;
        }

        public void setDestroyedQuantityAll(String destroyedQuantityAll) {
            this.destroyedQuantityAll = destroyedQuantityAll;
        }
    }
}
