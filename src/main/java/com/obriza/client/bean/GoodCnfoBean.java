/*
 * Holds a parsed response: the inherited base fields plus one DataBean describing an item or
 * coupon. The DataBean carries prices, ids, VIP flags, recharge details and a nested PayInfoParam.
 * Every getter returns the field as last set, and every setter overwrites it without checks, so
 * nothing is derived, parsed or validated here. Prices and amounts are kept as String, so
 * arithmetic, formatting and handling of empty text all fall to the caller. Reading a payment
 * value takes a null check at two levels: getData() first, then getPayInfoParam().
 */
package com.obriza.client.bean;

/**
 * Response of /app/byn/couponsDetail, /app/thirdPartyItem/itemDetail. data is null until set.
 */
public class GoodCnfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every String field starts as null and every int field as 0, so a zero read back cannot tell
     * an absent value from a real zero.
     */
    public static class DataBean {

        /**
         * Money fields in this block are text and must be parsed before they are compared or
         * summed. Compared as strings, "9.00" sorts after "12.50", because '9' is greater than
         * '1'.
         */
        private String platformPrice;
        /**
         * The two ...All fields sit beside orderCouponCashAmount and orderCouponDiscountAmount as
         * independent fields. Nothing here keeps a pair in step, so a caller that sets one must
         * set the other itself.
         */
        private String orderCouponCashAmountAll;
        private String orderCouponDiscountAmountAll;
        private String orderCouponDiscountAmount;
        private String logo;
        private String name;
        private String salePrice;
        /**
         * couponType and subCouponType are raw ints whose numbers get their meaning outside this
         * class. A 0 here may also just mean the field was never set.
         */
        private int couponType;
        private int subCouponType;
        /**
         * isVip and isUserVip are ints, not booleans, so callers compare them with a number
         * instead of testing them directly. Both read 0 until set.
         */
        private int isVip;
        private String skuVipPrice;
        private int isUserVip;
        private String deductionPrice;
        private String description;
        private String orderCouponCashAmount;
        /**
         * goodsId, bynGoodsId, specId and specsId are independent String ids; none is derived from
         * or checked against another.
         */
        private String goodsId;
        private String bynGoodsId;
        private String specId;
        private String specsId;
        private String orderId;
        private String goodName;
        /**
         * count is text, so using it as a quantity needs Integer.parseInt, which throws
         * NumberFormatException on null, empty or non-numeric text.
         */
        private String count;
        private String username;
        private String card;
        private String rechargeNumber;
        /**
         * Stays null until setPayInfoParam stores an object, so callers must check
         * getPayInfoParam() before reading its fields.
         */
        private PayInfoParam payInfoParam;

        public String getPlatformPrice() {
            return platformPrice;
        }

        public void setPlatformPrice(String platformPrice) {
            this.platformPrice = platformPrice;
        }

        public String getOrderCouponCashAmountAll() {
            return orderCouponCashAmountAll;
        }

        public void setOrderCouponCashAmountAll(String orderCouponCashAmountAll) {
            this.orderCouponCashAmountAll = orderCouponCashAmountAll;
        }

        public String getOrderCouponDiscountAmountAll() {
            return orderCouponDiscountAmountAll;
        }

        public void setOrderCouponDiscountAmountAll(String orderCouponDiscountAmountAll) {
            this.orderCouponDiscountAmountAll = orderCouponDiscountAmountAll;
        }

        public String getOrderCouponDiscountAmount() {
            return orderCouponDiscountAmount;
        }

        public void setOrderCouponDiscountAmount(String orderCouponDiscountAmount) {
            this.orderCouponDiscountAmount = orderCouponDiscountAmount;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getSubCouponType() {
            return subCouponType;
        }

        public void setSubCouponType(int subCouponType) {
            this.subCouponType = subCouponType;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getSkuVipPrice() {
            return skuVipPrice;
        }

        public void setSkuVipPrice(String skuVipPrice) {
            this.skuVipPrice = skuVipPrice;
        }

        public int getIsUserVip() {
            return isUserVip;
        }

        public void setIsUserVip(int isUserVip) {
            this.isUserVip = isUserVip;
        }

        public String getDeductionPrice() {
            return deductionPrice;
        }

        public void setDeductionPrice(String deductionPrice) {
            this.deductionPrice = deductionPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOrderCouponCashAmount() {
            return orderCouponCashAmount;
        }

        public void setOrderCouponCashAmount(String orderCouponCashAmount) {
            this.orderCouponCashAmount = orderCouponCashAmount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getBynGoodsId() {
            return bynGoodsId;
        }

        public void setBynGoodsId(String bynGoodsId) {
            this.bynGoodsId = bynGoodsId;
        }

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public String getSpecsId() {
            return specsId;
        }

        public void setSpecsId(String specsId) {
            this.specsId = specsId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getRechargeNumber() {
            return rechargeNumber;
        }

        public void setRechargeNumber(String rechargeNumber) {
            this.rechargeNumber = rechargeNumber;
        }

        /**
         * Returns the stored reference itself, so changes made through it show up in this bean.
         */
        public PayInfoParam getPayInfoParam() {
            return payInfoParam;
        }

        public void setPayInfoParam(PayInfoParam payInfoParam) {
            this.payInfoParam = payInfoParam;
        }

        /**
         * Four text fields and no logic. payAmount is a String like the prices above.
         * discountCoupons and deductionCoupons each hold a single string as given, with no
         * splitting into a list.
         */
        public static class PayInfoParam {

            private String discountCoupons;
            private String deductionCoupons;
            private String payAmount;
            private String paySource;

            public String getDiscountCoupons() {
                return discountCoupons;
            }

            public void setDiscountCoupons(String discountCoupons) {
                this.discountCoupons = discountCoupons;
            }

            public String getDeductionCoupons() {
                return deductionCoupons;
            }

            public void setDeductionCoupons(String deductionCoupons) {
                this.deductionCoupons = deductionCoupons;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getPaySource() {
                return paySource;
            }

            public void setPaySource(String paySource) {
                this.paySource = paySource;
            }
        }
    }
}
