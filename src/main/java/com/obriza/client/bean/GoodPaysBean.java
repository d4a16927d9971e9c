/*
 * Holds one DataBean that mixes order details with a group of prepay parameters. The order details
 * are type, code, logo, name, id, count, coin, number, date, time window, token, notify url,
 * merchant code and address id. The prepay parameters are appid, partnerid, prepayid, noncestr,
 * timestamp, package and sign. Gson's @SerializedName binds the JSON key "package", which Java
 * cannot use as a field name. Accessors only store and return, so nothing here builds, orders or
 * verifies the prepay fields; they are passed on as received.
 */
package com.obriza.client.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /app/appPay/getPrePayParam, /app/byn/brandEquityPreOrder, /app/card/order/pay,
 * /app/esop/order/add, /app/goodspool/order/add, /app/goodspool/order/order,
 * /app/goodspool/order/pay, /app/homePage/equityGoodsInfoPay, /app/personCenter/writeOffPay. data
 * is null until set.
 */
public class GoodPaysBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * String fields start null, timestamp starts 0 and isGoodXian starts false, so an unset
     * timestamp cannot be told apart from a zero one.
     */
    public static class DataBean {

        private String goodType;
        private String goodCode;
        private String goodLogo;
        private String goodName;
        private String orderId;
        private String buysType;
        private String goodNums;
        private String goodCoin;
        private String orderNo;
        /**
         * orderDate, orderTmStart and orderTmEnd are plain text; no date parsing or check that
         * start comes before end happens here.
         */
        private String orderDate;
        private String orderTmStart;
        private String orderTmEnd;
        /**
         * orderToken is stored as given, with no format or expiry check.
         */
        private String orderToken;
        private String backNotifyUrl;
        private String mchntCd;
        private String addrId;
        /**
         * goodXian (String) and isGoodXian (boolean) are separate fields whose setters share the
         * name setGoodXian. Java picks the overload by argument type: setGoodXian("1") writes the
         * String and setGoodXian(true) writes the boolean, and neither updates the other.
         */
        private String goodXian;
        private boolean isGoodXian;
        /**
         * orderAmt is text, so sums or comparisons need a parse first, for example new
         * BigDecimal("9.90").
         */
        private String orderAmt;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is the only long field. Its unit is whatever the filler used, since nothing
         * here converts or checks it.
         */
        private long timestamp;
        /**
         * package is a Java keyword, so the field is named packageX, and this annotation makes
         * Gson read and write it under the JSON key "package". Renaming the field keeps the
         * mapping, but removing the annotation makes Gson use the key "packageX".
         */
        @SerializedName("package")
        private String packageX;
        /**
         * sign is held as received and never computed or checked here, so changing other prepay
         * fields through their setters leaves sign as it was.
         */
        private String sign;

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getGoodCode() {
            return goodCode;
        }

        public void setGoodCode(String goodCode) {
            this.goodCode = goodCode;
        }

        public String getGoodLogo() {
            return goodLogo;
        }

        public void setGoodLogo(String goodLogo) {
            this.goodLogo = goodLogo;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getBuysType() {
            return buysType;
        }

        public void setBuysType(String buysType) {
            this.buysType = buysType;
        }

        public String getGoodNums() {
            return goodNums;
        }

        public void setGoodNums(String goodNums) {
            this.goodNums = goodNums;
        }

        public String getGoodCoin() {
            return goodCoin;
        }

        public void setGoodCoin(String goodCoin) {
            this.goodCoin = goodCoin;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderTmStart() {
            return orderTmStart;
        }

        public void setOrderTmStart(String orderTmStart) {
            this.orderTmStart = orderTmStart;
        }

        public String getOrderTmEnd() {
            return orderTmEnd;
        }

        public void setOrderTmEnd(String orderTmEnd) {
            this.orderTmEnd = orderTmEnd;
        }

        public String getOrderToken() {
            return orderToken;
        }

        public void setOrderToken(String orderToken) {
            this.orderToken = orderToken;
        }

        public String getBackNotifyUrl() {
            return backNotifyUrl;
        }

        public void setBackNotifyUrl(String backNotifyUrl) {
            this.backNotifyUrl = backNotifyUrl;
        }

        public String getMchntCd() {
            return mchntCd;
        }

        public void setMchntCd(String mchntCd) {
            this.mchntCd = mchntCd;
        }

        public String getAddrId() {
            return addrId;
        }

        public void setAddrId(String addrId) {
            this.addrId = addrId;
        }

        public String getGoodXian() {
            return goodXian;
        }

        public void setGoodXian(String goodXian) {
            this.goodXian = goodXian;
        }

        /**
         * Gson maps fields, not accessors, so the JSON key for this boolean is the field name
         * isGoodXian, not goodXian.
         */
        public boolean isGoodXian() {
            return isGoodXian;
        }

        public void setGoodXian(boolean isGoodXian) {
            this.isGoodXian = isGoodXian;
        }

        public String getOrderAmt() {
            return orderAmt;
        }

        public void setOrderAmt(String orderAmt) {
            this.orderAmt = orderAmt;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
