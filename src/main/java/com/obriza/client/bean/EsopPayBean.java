package com.obriza.client.bean;

/**
 * Order model of the ESOP pay screen, filled in code and read by GoodPaysDialog: the delivery
 * address, the sku and its count, and the coupon and cash parts of the amount. Not parsed from
 * JSON.
 */
public class EsopPayBean {

    private String addressId;
    private String skuId;
    private int skuNum;
    private String couponAmount;
    private String cashAmount;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }
}
