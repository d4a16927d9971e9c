/*
 * Holds one write-off detail from /app/shopInfo/couponsWriteoffDetail in a single DataBean of
 * eleven string fields: the shop, the paid money, the order state and number, the pay name and
 * four coupon figures. A caller reads getData() and then each field. data and each field are null
 * until set, so every read needs a null check. No field is computed from another; the bean stores
 * exactly what the setters receive.
 */
package com.obriza.client.bean;

/**
 * Response of /app/shopInfo/couponsWriteoffDetail. data is null until set.
 */
public class ZangInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;
        private String shopName;
        /**
         * money is text, so the bean does no rounding or currency handling.
         */
        private String money;
        /**
         * Kept as a string, not an int, so a status check must compare text, and null means the
         * field was never set.
         */
        private String orderState;
        private String createTime;
        private String payName;
        /**
         * The four coupon fields are separate strings, and no total is stored. A caller that wants
         * the combined discount must parse each one and treat null as absent.
         */
        private String discountCoupon;
        private String shopCoupon;
        private String cashCoupon;
        private String otherCoupon;
        private String orderNo;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getDiscountCoupon() {
            return discountCoupon;
        }

        public void setDiscountCoupon(String discountCoupon) {
            this.discountCoupon = discountCoupon;
        }

        public String getShopCoupon() {
            return shopCoupon;
        }

        public void setShopCoupon(String shopCoupon) {
            this.shopCoupon = shopCoupon;
        }

        public String getCashCoupon() {
            return cashCoupon;
        }

        public void setCashCoupon(String cashCoupon) {
            this.cashCoupon = cashCoupon;
        }

        public String getOtherCoupon() {
            return otherCoupon;
        }

        public void setOtherCoupon(String otherCoupon) {
            this.otherCoupon = otherCoupon;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
