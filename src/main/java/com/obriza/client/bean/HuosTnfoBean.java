/*
 * Holds one response whose payload sits in the nested DataBean; the outer class adds only the data
 * reference on top of BaseBean. DataBean is a flat set of private fields with one getter and one
 * setter each, and none of them parse, validate or convert, so every value comes back exactly as
 * it was set. Unset String fields read as null and unset int fields read as 0, so a caller cannot
 * tell a missing number from a real zero. Most prices, times and ratios are kept as text and must
 * be parsed by whoever needs arithmetic on them.
 */
package com.obriza.client.bean;

public class HuosTnfoBean extends BaseBean {

    /**
     * Stays null until setData is called; getData does not create a DataBean on demand, so callers
     * must null-check the result before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance. Its simple name is shared with
     * the other DataBean classes in this package, so code that uses several of them must qualify
     * it as HuosTnfoBean.DataBean.
     */
    public static class DataBean {

        private String id;
        private String shopName;
        private String shopLogo;
        private String holidays;
        private String setCouponsImg;
        private String businessTime;
        private String scope;
        private String startTime;
        /**
         * Counts are plain ints with no range check: a negative or zero value passed to the setter
         * is stored and returned unchanged.
         */
        private int participant;
        private String setCouponsName;
        /**
         * An int rather than a boolean, so any int value is kept; this class gives no meaning to
         * particular values, and checks on it must compare numbers explicitly.
         */
        private int isDiamonds;
        /**
         * Price, denomination and validity are text. Comparing two prices as strings orders them
         * lexically, so "9" sorts after "10"; parse them before comparing or summing.
         */
        private String setCouponsPrice;
        private String endTime;
        private String setDenomination;
        private String setContent;
        private String goodsDetail;
        private String lotteryRule;
        private String shopId;
        /**
         * Held independently of participant; nothing here derives one from the other or keeps them
         * consistent when either is set.
         */
        private int surplusCount;
        private String validity;
        private int levelNumber;
        private String levelImg;

        /**
         * Declared apart from the other fields but handled the same way: a plain text value behind
         * its own accessor pair, null until set.
         */
        private String discountRatio;

        public String getDiscountRatio() {
            return discountRatio;
        }

        /**
         * Stores the string as given; a ratio written as "0.8" and one written as "80" are both
         * accepted, because this class applies no format.
         */
        public void setDiscountRatio(String discountRatio) {
            this.discountRatio = discountRatio;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }
        /**
         * Returns whatever int was last set, or 0 if the setter was never called.
         */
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

        public String getSetCouponsName() {
            return setCouponsName;
        }

        public void setSetCouponsName(String setCouponsName) {
            this.setCouponsName = setCouponsName;
        }
        public String getSetContent() {
            return setContent;
        }

        public void setSetContent(String setContent) {
            this.setContent = setContent;
        }
        public int getParticipant() {
            return participant;
        }

        public void setParticipant(int participant) {
            this.participant = participant;
        }

        public int getSurplusCount() {
            return surplusCount;
        }

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
        }
        public String getSetDenomination() {
            return setDenomination;
        }

        public void setSetDenomination(String setDenomination) {
            this.setDenomination = setDenomination;
        }
        public String getSetCouponsPrice() {
            return setCouponsPrice;
        }

        public void setSetCouponsPrice(String setCouponsPrice) {
            this.setCouponsPrice = setCouponsPrice;
        }
        public String getSetCouponsImg() {
            return setCouponsImg;
        }

        public void setSetCouponsImg(String setCouponsImg) {
            this.setCouponsImg = setCouponsImg;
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

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public void setGoodsDetail(String goodsDetail) {
            this.goodsDetail = goodsDetail;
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
        /**
         * levelNumber and levelImg are separate fields; setting the number does not change the
         * image text, so the two can disagree.
         */
        public int getLevelNumber() {
            return levelNumber;
        }

        public void setLevelNumber(int levelNumber) {
            this.levelNumber = levelNumber;
        }
    }
}
