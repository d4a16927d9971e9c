/*
 * Carries one payment quote under the data object: price, currentCashCoupon, orderId, goodName and
 * goodCoin strings plus activeStatus and paysType codes. Callers read getData() once and must
 * handle null.
 */
package com.obriza.client.bean;

/**
 * Response of /app/card/type/price. data is null until set.
 */
public class VipsPaysBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * price, currentCashCoupon and goodCoin are strings, so comparing price with
         * currentCashCoupon needs both parsed; as text, "10.5" sorts before "9".
         */
        private String price;
        private String currentCashCoupon;
        /**
         * Held as returned; nothing here validates it.
         */
        private String orderId;
        private String goodName;
        private String goodCoin;
        private int activeStatus;
        /**
         * int code with no constants defined here; reads 0 on a new instance, and it is separate
         * from VipsLookBean's activeStatus.
         */
        private int paysType;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCurrentCashCoupon() {
            return currentCashCoupon;
        }

        public void setCurrentCashCoupon(String currentCashCoupon) {
            this.currentCashCoupon = currentCashCoupon;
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

        public String getGoodCoin() {
            return goodCoin;
        }

        public void setGoodCoin(String goodCoin) {
            this.goodCoin = goodCoin;
        }

        public int getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }

        public int getPaysType() {
            return paysType;
        }

        public void setPaysType(int paysType) {
            this.paysType = paysType;
        }
    }
}
