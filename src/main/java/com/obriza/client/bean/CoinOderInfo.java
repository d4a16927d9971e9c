/*
 * Models one order detail as a single DataBean, not a list. Its fields carry the order number,
 * role, price, num, mum, the nickname and mobile of both buyer and seller, and a long createtime.
 * Each accessor reads or writes one field directly, with no validation.
 */
package com.obriza.client.bean;

/**
 * Response of /DHCTrade/orderdetail. data is null until set.
 */
public class CoinOderInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every String field starts as null and stays null unless its setter is called, so display
         * code must guard each one separately.
         */
        private String orderno;
        private String role;
        private String price;
        private String num;
        private String mum;
        /**
         * Buyer and seller values sit in paired flat fields rather than a nested object, so the
         * caller chooses which side to show.
         */
        private String buyer_nickname;
        private String buyer_mobile;
        private String seller_nickname;
        private String seller_mobile;
        /**
         * Held as a long, so values past the int limit of 2,147,483,647 fit. An unset value reads
         * back as 0.
         */
        private long createtime;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMum() {
            return mum;
        }

        public void setMum(String mum) {
            this.mum = mum;
        }

        public String getBuyer_nickname() {
            return buyer_nickname;
        }

        public void setBuyer_nickname(String buyer_nickname) {
            this.buyer_nickname = buyer_nickname;
        }

        public String getBuyer_mobile() {
            return buyer_mobile;
        }

        public void setBuyer_mobile(String buyer_mobile) {
            this.buyer_mobile = buyer_mobile;
        }

        public String getSeller_nickname() {
            return seller_nickname;
        }

        public void setSeller_nickname(String seller_nickname) {
            this.seller_nickname = seller_nickname;
        }

        public String getSeller_mobile() {
            return seller_mobile;
        }

        public void setSeller_mobile(String seller_mobile) {
            this.seller_mobile = seller_mobile;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }
}
