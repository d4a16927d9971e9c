/*
 * Holds a payload in DataBean that carries text, int, long and double fields side by side, each
 * with a getter and a setter that only move a value in or out. Several quantities appear twice in
 * different types, and nothing keeps the two copies in step, so a caller must set both when both
 * are read. Unset text is null, unset numbers are zero, and the class performs no parsing or
 * validation.
 */
package com.obriza.client.bean;

public class QianInfoBean extends BaseBean {

    /**
     * Null until setData runs; readers must handle the null case.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, separate from the other DataBean classes of the same simple name in this
     * package, so references from outside need the QianInfoBean qualifier.
     */
    public static class DataBean {

        private String id;
        private String couponsName;
        private String startTime;
        private String endTime;
        private String lotteryTime;
        private String couponsDenomination;
        private String couponsCash;
        /**
         * couponsDiscount, like couponsCash and couponsDenomination, is kept as text with no
         * format enforced.
         */
        private String couponsDiscount;
        private String entryAmount;
        /**
         * couponPerson, totalPerson and surplusCount are independent ints; setting one never
         * adjusts the others, and no bounds are checked.
         */
        private int couponPerson;
        private int totalPerson;
        private int surplusCount;
        private String scope;
        private String lotteryRule;
        private String validity;
        private String holidays;
        /**
         * Integer value kept beside the text couponsDenomination. The two are stored separately,
         * so setting one leaves the other unchanged and they can disagree; for example "50" beside
         * 0 when only the text was set.
         */
        private int couponsDenominationDigit;
        /**
         * A long, unlike the text startTime and endTime; no conversion between them happens here.
         */
        private long overTime;
        /**
         * Doubles default to 0.0, so obtainCount / couponsCount is NaN when neither is set and
         * Infinity when only obtainCount is non-zero; guard the divisor.
         */
        private double obtainCount;
        private double couponsCount;
        private String notary;
        private String greffer;
        /**
         * A bare int with no bounds; 0 is both the default and a storable value, so the two cannot
         * be told apart.
         */
        private int shareRate;

        public int getShareRate() {
            return shareRate;
        }

        public void setShareRate(int shareRate) {
            this.shareRate = shareRate;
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

        public int getTotalPerson() {
            return totalPerson;
        }

        public void setTotalPerson(int totalPerson) {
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

        /**
         * Returns the int field only; it does not parse couponsDenomination to produce a value.
         */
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
    }
}
