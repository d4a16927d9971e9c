/*
 * Models an order list response. The bean wraps a DataBean holding a list of ListBean rows, and
 * each row carries text values for nickname, order number, price, num, mum, status, role and id,
 * plus a long createtime. Accessors only read or assign fields, so any parsing or formatting is
 * left to callers.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /DHCTrade/orderlist. data is null until set.
 */
public class CoinOderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The setter keeps the given list itself rather than a copy, so adding or removing rows
         * through getList() changes this bean's content.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String nickname;
            private String orderno;
            /**
             * Price, num and mum stay as strings, so their text is kept exactly as set, trailing
             * zeros included. A caller doing arithmetic must parse them first, and passing a null
             * value to Double.parseDouble or new BigDecimal throws NullPointerException.
             */
            private String price;
            private String num;
            private String mum;
            /**
             * Held as a long rather than an int, so a value above 2,147,483,647 fits without
             * overflow. It reads 0 when never set.
             */
            private long createtime;
            private String status;
            private String role;
            private String id;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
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
