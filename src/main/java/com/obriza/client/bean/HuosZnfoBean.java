/*
 * Wraps a larger payload in DataBean, which mixes text, int, long and double fields, each behind a
 * plain getter and setter. Nothing converts between the types: couponsCash and couponsDenomination
 * stay text while couponsCount and obtainCount are doubles, so a caller combining them must parse
 * the text first. Defaults are null for text, 0 for the ints and the long, and 0.0 for the
 * doubles. The accessors have no required order; any can be called at any time, and the last value
 * set wins.
 */
package com.obriza.client.bean;

public class HuosZnfoBean extends BaseBean {

    /**
     * Holds the payload reference, null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and mutable; if one instance is shared, a value set through one reference is
     * seen through every other.
     */
    public static class DataBean {

        private String id;
        private String shopName;
        private String shopLogo;
        private String holidays;
        /**
         * couponsCash, couponsDenomination and entryAmount are text, so adding them needs parsing
         * first; "5" + "3" in Java concatenates to "53".
         */
        private String couponsCash;
        private String startTime;
        private String greffer;
        private String couponsName;
        private String couponsDenomination;
        /**
         * couponPerson and totalPerson are independent ints; no relation between them is enforced,
         * so any pair of values is stored as given.
         */
        private int couponPerson;
        private int totalPerson;
        private String entryAmount;
        private int surplusCount;
        /**
         * lotteryTime, startTime and endTime are strings and are never compared or parsed here, so
         * their order is not checked.
         */
        private String lotteryTime;
        private String endTime;
        private String lotteryRule;
        private String scope;
        private String validity;
        private String shopId;
        private int levelNumber;
        private String levelImg;
        /**
         * Doubles, so a fractional count such as 2.5 round-trips. A ratio like obtainCount /
         * couponsCount is 0.0 / 0.0, which is NaN, when neither was set; check the divisor before
         * dividing.
         */
        private double obtainCount;
        private double couponsCount;
        /**
         * A long, so values past Integer.MAX_VALUE (2147483647) fit; this class defines no unit
         * for it.
         */
        private long overTime;
        /**
         * diamondsRate and isDiamonds are ints with no bounds; isDiamonds is a number, not a
         * boolean, so tests on it must compare values explicitly.
         */
        private int diamondsRate;
        private int isDiamonds;
        /**
         * notary and greffer are plain text fields with their own accessors and no link to any
         * other field.
         */
        private String notary;

        public long getOverTime() {
            return overTime;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public double getCouponsCount() {
            return couponsCount;
        }

        public void setCouponsCount(double couponsCount) {
            this.couponsCount = couponsCount;
        }

        public double getObtainCount() {
            return obtainCount;
        }

        public void setObtainCount(double obtainCount) {
            this.obtainCount = obtainCount;
        }

        public int getDiamondsRate() {
            return diamondsRate;
        }

        public void setDiamondsRate(int diamondsRate) {
            this.diamondsRate = diamondsRate;
        }
        public String getLevelImg() {
            return levelImg;
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }
        public int getIsDiamonds() {
            return isDiamonds;
        }

        public void setIsDiamonds(int isDiamonds) {
            this.isDiamonds = isDiamonds;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public void setCouponsName(String couponsName) {
            this.couponsName = couponsName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getLotteryTime() {
            return lotteryTime;
        }

        public void setLotteryTime(String lotteryTime) {
            this.lotteryTime = lotteryTime;
        }

        public String getCouponsDenomination() {
            return couponsDenomination;
        }

        public void setCouponsDenomination(String couponsDenomination) {
            this.couponsDenomination = couponsDenomination;
        }

        public String getCouponsCash() {
            return couponsCash;
        }

        public void setCouponsCash(String couponsCash) {
            this.couponsCash = couponsCash;
        }


        public int getCouponPerson() {
            return couponPerson;
        }

        public void setCouponPerson(int couponPerson) {
            this.couponPerson = couponPerson;
        }

        public int getTotalPerson() {
            return totalPerson;
        }

        /**
         * The extra spacing in the parameter list has no effect; the setter stores the value
         * unchanged.
         */
        public void setTotalPerson(int   totalPerson) {
            this.totalPerson = totalPerson;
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

        public String getNotary() {
            return notary;
        }

        public void setNotary(String notary) {
            this.notary = notary;
        }
        public String getGreffer() {
            return greffer;
        }

        public void setGreffer(String greffer) {
            this.greffer = greffer;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getLotteryRule() {
            return lotteryRule;
        }

        public void setLotteryRule(String lotteryRule) {
            this.lotteryRule = lotteryRule;
        }
        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getHolidays() {
            return holidays;
        }

        public void setHolidays(String holidays) {
            this.holidays = holidays;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }
        public int getLevelNumber() {
            return levelNumber;
        }

        public void setLevelNumber(int levelNumber) {
            this.levelNumber = levelNumber;
        }
    }
}
