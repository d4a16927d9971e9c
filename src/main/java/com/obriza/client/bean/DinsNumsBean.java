/*
 * Holds three totals in one DataBean: platform coupons, shop coupons and lucky boxes. Each total
 * is text, so a value such as "3" must be parsed before comparing or adding, and each reads null
 * if never set.
 */
package com.obriza.client.bean;

/**
 * Response of /app/userOrder/findOrderCount. data is null until set.
 */
public class DinsNumsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Text, not a number, so a parse step must handle both "0" and null.
         */
        private String platformCouponTotal;
        private String shopCouponTotal;
        private String luckyBoxTotal;

        public String getPlatformCouponTotal() {
            return platformCouponTotal;
        }

        public void setPlatformCouponTotal(String platformCouponTotal) {
            this.platformCouponTotal = platformCouponTotal;
        }

        public String getShopCouponTotal() {
            return shopCouponTotal;
        }

        public void setShopCouponTotal(String shopCouponTotal) {
            this.shopCouponTotal = shopCouponTotal;
        }

        public String getLuckyBoxTotal() {
            return luckyBoxTotal;
        }

        public void setLuckyBoxTotal(String luckyBoxTotal) {
            this.luckyBoxTotal = luckyBoxTotal;
        }
    }
}
