/*
 * Models one order detail as a single DataBean that mixes flat text values with two nested
 * objects: ComplainInfoBean, for complaint content and id, and SellerPayInfoBean, for the seller's
 * payment details. A caller reads getData() and then the flat fields. The caller must check
 * complain_info and seller_pay_info for null on its own, because each is only a stored reference.
 * No accessor validates or converts anything, so whoever uses status, status_en, role and
 * pay_method compares them as raw strings.
 */
package com.obriza.client.bean;

/**
 * Response of /c2c/orderDetail. data is null until set.
 */
public class CtocOderInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String role;
        /**
         * Two status values are kept side by side as separate strings. Nothing here keeps them
         * consistent, so setting one leaves the other unchanged.
         */
        private String status_en;
        /**
         * A nested object reference that stays null until setComplain_info is called. Calling
         * getComplain_info().getContent() without a check throws NullPointerException when no
         * complaint object is present.
         */
        private ComplainInfoBean complain_info;
        private String pay_method;
        private String status;
        private String orderno;
        /**
         * Price, num and mum are strings, so arithmetic needs parsing first, and a null value
         * makes new BigDecimal(price) throw NullPointerException.
         */
        private String price;
        private String num;
        private String mum;
        private String nickname;
        private String user_mobile;
        private String peer_nickname;
        private String peer_mobile;
        /**
         * A long, so a value above 2,147,483,647 fits without overflow. It reads 0 when unset.
         */
        private long createtime;
        private String voucher_image;
        /**
         * Like complain_info, this is a reference that may be null. The getter hands back the same
         * object that was set, so edits made through it change this order's data.
         */
        private SellerPayInfoBean seller_pay_info;
        private String reference;
        /**
         * An int that defaults to 0 when never set, so a caller cannot tell an explicit 0 from a
         * missing value. This class never changes it after setCount_down.
         */
        private int count_down;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getStatus_en() {
            return status_en;
        }

        public void setStatus_en(String status_en) {
            this.status_en = status_en;
        }

        public ComplainInfoBean getComplain_info() {
            return complain_info;
        }

        public void setComplain_info(ComplainInfoBean complain_info) {
            this.complain_info = complain_info;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getPeer_nickname() {
            return peer_nickname;
        }

        public void setPeer_nickname(String peer_nickname) {
            this.peer_nickname = peer_nickname;
        }

        public String getPeer_mobile() {
            return peer_mobile;
        }

        public void setPeer_mobile(String peer_mobile) {
            this.peer_mobile = peer_mobile;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getVoucher_image() {
            return voucher_image;
        }

        public void setVoucher_image(String voucher_image) {
            this.voucher_image = voucher_image;
        }

        public SellerPayInfoBean getSeller_pay_info() {
            return seller_pay_info;
        }

        public void setSeller_pay_info(SellerPayInfoBean seller_pay_info) {
            this.seller_pay_info = seller_pay_info;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public int getCount_down() {
            return count_down;
        }

        public void setCount_down(int count_down) {
            this.count_down = count_down;
        }

        /**
         * A static nested class, so an instance can be created on its own and then attached with
         * setComplain_info. Both fields are strings, complain_id included.
         */
        public static class ComplainInfoBean {

            private String content;
            private String complain_id;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getComplain_id() {
                return complain_id;
            }

            public void setComplain_id(String complain_id) {
                this.complain_id = complain_id;
            }
        }

        /**
         * Groups four string values for the seller's payment details. None of them are checked, so
         * an empty or null qrcode or account reaches whatever displays it unchanged.
         */
        public static class SellerPayInfoBean {

            private String qrcode;
            private String realname;
            private String mobile;
            private String account;

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }
    }
}
