/*
 * Holds the single cashCouponAll figure from /app/homePage/getCashCoupon as a string inside
 * DataBean. Both data and the figure are null until set, so a caller needs two null checks before
 * showing it.
 */
package com.obriza.client.bean;

/**
 * Response of /app/homePage/getCashCoupon. data is null until set.
 */
public class ZuanHuanBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String cashCouponAll;

        public String getCashCouponAll() {
            return cashCouponAll;
        }

        public void setCashCouponAll(String cashCouponAll) {
            this.cashCouponAll = cashCouponAll;
        }
    }
}
