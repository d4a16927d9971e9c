/*
 * Models the market index response: a DataBean carrying two user_ strings and a list of ListBean
 * rows, one per listing. Every value is stored and returned as given, with no parsing or range
 * checks. Prices, limits and quantities are Strings, so sorting them as text orders "10" before
 * "9"; parse them first.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /Market/index. data is null until set.
 */
public class MarkListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both user_ values are Strings that stay null until set, so display code must expect null
         * as well as numeric text.
         */
        private String user_milk;
        private String user_breast_milk;
        /**
         * The list reference is stored as passed, and a null list and an empty list are separate
         * states for callers to handle.
         */
        private List<ListBean> list;

        public String getUser_milk() {
            return user_milk;
        }

        public void setUser_milk(String user_milk) {
            this.user_milk = user_milk;
        }

        public String getUser_breast_milk() {
            return user_breast_milk;
        }

        public void setUser_breast_milk(String user_breast_milk) {
            this.user_breast_milk = user_breast_milk;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String avatar;
            private String nickname;
            /**
             * sell_min and sell_max are separate strings and nothing checks that min is not above
             * max, e.g. "100" and "50" are kept as given; parse both before checking an amount
             * against them.
             */
            private String sell_min;
            private String sell_max;
            private String market_avg_score;
            /**
             * Both payment flags default to false, so a row with neither set reads as supporting
             * no payment method.
             */
            private boolean is_support_alipay;
            private boolean is_support_wechat;
            private String type;
            /**
             * price, num and deal are text with no fixed decimal places; parse before any
             * calculation.
             */
            private String price;
            private String num;
            private String deal;
            /**
             * createtime is a primitive long, so a missing value reads 0 rather than null.
             */
            private long createtime;
            /**
             * status is a raw string, and nothing here limits it to a known set of values.
             */
            private String status;
            private String id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSell_min() {
                return sell_min;
            }

            public void setSell_min(String sell_min) {
                this.sell_min = sell_min;
            }

            public String getSell_max() {
                return sell_max;
            }

            public void setSell_max(String sell_max) {
                this.sell_max = sell_max;
            }

            public String getMarket_avg_score() {
                return market_avg_score;
            }

            public void setMarket_avg_score(String market_avg_score) {
                this.market_avg_score = market_avg_score;
            }

            /**
             * The accessor carries the field's own name, is_support_alipay(), rather than the
             * isIs_ form that other beans here use.
             */
            public boolean is_support_alipay() {
                return is_support_alipay;
            }

            public void setIs_support_alipay(boolean is_support_alipay) {
                this.is_support_alipay = is_support_alipay;
            }

            /**
             * Named after the field as well, like is_support_alipay().
             */
            public boolean is_support_wechat() {
                return is_support_wechat;
            }

            public void setIs_support_wechat(boolean is_support_wechat) {
                this.is_support_wechat = is_support_wechat;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getDeal() {
                return deal;
            }

            public void setDeal(String deal) {
                this.deal = deal;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
