/*
 * Models the details of one goods order as a single flat DataBean of 25 fields: 22 strings for
 * names, amounts, times and goods values, and 3 ints for order state and coupon types. Each
 * accessor reads or writes one field directly, so nothing is parsed, checked or derived here, and
 * callers get back exactly what was set.
 */
package com.obriza.client.bean;

/**
 * Response of /app/goodspool/order/details. data is null until set.
 */
public class DinsCateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * goodsType is a string while orderState and the two coupon types are ints. A caller
         * comparing them must use equals for the first and == for the others.
         */
        private String goodsType;
        private String imgPic;
        private String name;
        /**
         * All money values, including orderSkuAmount, orderAmount and the three coupon amounts,
         * are strings. The class keeps them independent, so setting one never updates another, and
         * no total is computed from them here.
         */
        private String orderSkuAmount;
        private String num;
        private String thirdOrder;
        private String orderAmount;
        /**
         * Times are strings with no parsing, so their format is whatever was set. createTime,
         * cancelTime and payTime may each be null independently.
         */
        private String createTime;
        /**
         * This int reads 0 both when set to 0 and when never set, so a zero cannot be told apart
         * from an absent value. The same holds for couponType and subCouponType.
         */
        private int orderState;
        private int couponType;
        private int subCouponType;
        /**
         * rechargeNumber, username and card are plain strings with no format checks. Both an empty
         * string and null are possible, and they are distinct states.
         */
        private String rechargeNumber;
        private String username;
        private String card;
        private String orderCouponAmount;
        private String orderCouponCashAmount;
        private String orderCouponDiscountAmount;
        private String cancelTime;
        /**
         * goodsLink, goodsNumber and goodsPassword are separate optional strings. A caller showing
         * them must handle each being null, because nothing here fills in a default.
         */
        private String goodsLink;
        private String goodsNumber;
        private String goodsPassword;
        /**
         * description is free text stored unchanged, so any length or line breaks reach the caller
         * as set.
         */
        private String description;
        /**
         * payName and payTime are independent, and no setter links them, so payTime may be set
         * while payName is null.
         */
        private String payName;
        private String payTime;
        /**
         * orderSkuVipAmount is separate from orderSkuAmount, and neither is derived from the
         * other.
         */
        private String orderSkuVipAmount;

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getImgPic() {
            return imgPic;
        }

        public void setImgPic(String imgPic) {
            this.imgPic = imgPic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderSkuAmount() {
            return orderSkuAmount;
        }

        public void setOrderSkuAmount(String orderSkuAmount) {
            this.orderSkuAmount = orderSkuAmount;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getThirdOrder() {
            return thirdOrder;
        }

        public void setThirdOrder(String thirdOrder) {
            this.thirdOrder = thirdOrder;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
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

        public String getRechargeNumber() {
            return rechargeNumber;
        }

        public void setRechargeNumber(String rechargeNumber) {
            this.rechargeNumber = rechargeNumber;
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

        public String getOrderCouponAmount() {
            return orderCouponAmount;
        }

        public void setOrderCouponAmount(String orderCouponAmount) {
            this.orderCouponAmount = orderCouponAmount;
        }

        public String getOrderCouponCashAmount() {
            return orderCouponCashAmount;
        }

        public void setOrderCouponCashAmount(String orderCouponCashAmount) {
            this.orderCouponCashAmount = orderCouponCashAmount;
        }

        public String getOrderCouponDiscountAmount() {
            return orderCouponDiscountAmount;
        }

        public void setOrderCouponDiscountAmount(String orderCouponDiscountAmount) {
            this.orderCouponDiscountAmount = orderCouponDiscountAmount;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getGoodsLink() {
            return goodsLink;
        }

        public void setGoodsLink(String goodsLink) {
            this.goodsLink = goodsLink;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getGoodsPassword() {
            return goodsPassword;
        }

        public void setGoodsPassword(String goodsPassword) {
            this.goodsPassword = goodsPassword;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getOrderSkuVipAmount() {
            return orderSkuVipAmount;
        }

        public void setOrderSkuVipAmount(String orderSkuVipAmount) {
            this.orderSkuVipAmount = orderSkuVipAmount;
        }
    }
}
