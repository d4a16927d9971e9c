/*
 * Models the detail of one market order as a flat DataBean plus two nested holders:
 * ComplainInfoBean for a complaint and SellerPayInfoBean for the seller's payment contacts. The
 * outer bean and both nested ones are filled only through setters, with no validation or derived
 * values. Screens must null-check complain_info and seller_pay_info separately from data, since
 * each is its own reference. Primitives such as is_owner, has_score, count_down and createtime
 * read false or 0 when never set, which cannot be told apart from real false or 0 values.
 */
package com.obriza.client.bean;

/**
 * Response of /Market/orderDetail. data is null until set.
 */
public class MarkOderInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * milk_type, role, status and status_en are free strings, and nothing here ties status to
         * status_en, so the two can disagree if set independently.
         */
        private String milk_type;
        private String role;
        private String status_en;
        /**
         * complain_info is null unless a complaint object was set, so test it before reading
         * content or complain_id.
         */
        private ComplainInfoBean complain_info;
        private String pay_method;
        private String status;
        private String orderno;
        /**
         * is_owner and has_score default to false, so an unset bean looks like a non-owner with no
         * score given.
         */
        private boolean is_owner;
        private boolean has_score;
        /**
         * price, num and mum are text, so parse them before computing anything from them.
         */
        private String price;
        private String num;
        private String mum;
        private String nickname;
        /**
         * Both user_mobile and peer_mobile are plain strings with no format check.
         */
        private String user_mobile;
        private String peer_nickname;
        private String peer_mobile;
        private long createtime;
        /**
         * voucher_image is a single string, and nothing here checks that it points to a reachable
         * image.
         */
        private String voucher_image;
        /**
         * seller_pay_info may be null even when data is present, so check it before reading its
         * fields.
         */
        private SellerPayInfoBean seller_pay_info;
        /**
         * count_down holds whatever int was set, 0 when unset, and nothing here decrements it over
         * time; it stays the value last set.
         */
        private int count_down;
        /**
         * reference is stored as given, with no check of its format or length.
         */
        private String reference;
        private String id;
        private String avatar;
        /**
         * user_score is text, unlike the int score in the comment list bean, so parse it before
         * comparing.
         */
        private String user_score;

        public String getMilk_type() {
            return milk_type;
        }

        public void setMilk_type(String milk_type) {
            this.milk_type = milk_type;
        }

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

        public boolean isIs_owner() {
            return is_owner;
        }

        public void setIs_owner(boolean is_owner) {
            this.is_owner = is_owner;
        }

        public boolean isHas_score() {
            return has_score;
        }

        public void setHas_score(boolean has_score) {
            this.has_score = has_score;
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

        public int getCount_down() {
            return count_down;
        }

        public void setCount_down(int count_down) {
            this.count_down = count_down;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_score() {
            return user_score;
        }

        public void setUser_score(String user_score) {
            this.user_score = user_score;
        }

        /**
         * Holds only content and complain_id as strings, both null until set.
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
         * Each seller contact field is an independent string and any subset may be null, so
         * callers cannot assume a complete set.
         */
        public static class SellerPayInfoBean {

            /**
             * wechat_qrcode, like alipay_account below, is stored unchanged, and either may be
             * absent while the other is present.
             */
            private String wechat_qrcode;
            private String realname;
            private String mobile;
            private String alipay_account;

            public String getWechat_qrcode() {
                return wechat_qrcode;
            }

            public void setWechat_qrcode(String wechat_qrcode) {
                this.wechat_qrcode = wechat_qrcode;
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

            public String getAlipay_account() {
                return alipay_account;
            }

            public void setAlipay_account(String alipay_account) {
                this.alipay_account = alipay_account;
            }
        }
    }
}
