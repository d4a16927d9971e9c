/*
 * Carries a response payload in a nested DataBean with the same accessor pattern as HuosTnfoBean
 * but fewer fields: it has no shop id, shop logo, business time, diamond flag, level or discount
 * ratio. Each accessor only reads or writes its own private field, so the object never changes a
 * value on its own. Defaults follow Java field rules, null for text and 0 for the two counts.
 */
package com.obriza.client.bean;

public class HuosTnfsBean extends BaseBean {

    /**
     * Starts null; calling getData before setData returns null rather than an empty payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Separate from HuosTnfoBean.DataBean despite the shared name and overlapping fields, so an
     * instance of one cannot be passed where the other is expected; values must be copied field by
     * field.
     */
    public static class DataBean {

        private String id;
        private String holidays;
        private String setCouponsImg;
        private String scope;
        private String startTime;
        /**
         * Both ints in this class default to 0 when never set, which reads the same as an
         * explicitly stored zero.
         */
        private int participant;
        private String setCouponsName;
        /**
         * Text price: "12.50" and "12.5" are different strings although they parse to the same
         * number, so equality checks should run on parsed values.
         */
        private String setCouponsPrice;
        private String endTime;
        private String setDenomination;
        private String setContent;
        private String goodsDetail;
        private String lotteryRule;
        /**
         * surplusCount accepts any int, including negatives, and is not tied to participant by any
         * check here.
         */
        private int surplusCount;
        private String validity;
        /**
         * The only shop field in this payload; there is no shop id stored alongside it.
         */
        private String shopName;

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

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Returns the stored text unchanged, null if setGoodsDetail was never called.
         */
        public String getGoodsDetail() {
            return goodsDetail;
        }

        public void setGoodsDetail(String goodsDetail) {
            this.goodsDetail = goodsDetail;
        }
    }
}
