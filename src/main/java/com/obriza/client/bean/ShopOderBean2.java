/*
 * Holds order records directly as a List under data, with no wrapping DataBean, so getData()
 * returns the list itself or null. Each DataBean entry keeps eight strings and two longs, and both
 * the outer bean and the entries implement Serializable.
 */
package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /shop/auctionorderlist. data is null until set. It and its nested types are
 * Serializable (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class ShopOderBean2 extends BaseBean implements Serializable {

    /**
     * Unlike ShopOderBean, data is the List itself, so code written as getData().getList() does
     * not apply here. Serialization succeeds only if the assigned List is itself serializable.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
     */
    public static class DataBean implements Serializable {

        private String status_text;
        private String order_no;
        private String goods_name;
        /**
         * offer_milk_num, need_return_milk_num and lock_days are all Strings. A numeric value such
         * as "7" must be parsed before use, and null stays null.
         */
        private String offer_milk_num;
        private String need_return_milk_num;
        private String lock_days;
        private String express;
        /**
         * Both longs read 0 when never set, which a caller cannot tell apart from a real 0.
         */
        private long createtime;
        private long deliverytime;
        /**
         * goods_id is text, so an id with leading zeros such as "007" keeps them, which an int
         * would lose.
         */
        private String goods_id;

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getOffer_milk_num() {
            return offer_milk_num;
        }

        public void setOffer_milk_num(String offer_milk_num) {
            this.offer_milk_num = offer_milk_num;
        }

        public String getNeed_return_milk_num() {
            return need_return_milk_num;
        }

        public void setNeed_return_milk_num(String need_return_milk_num) {
            this.need_return_milk_num = need_return_milk_num;
        }

        public String getLock_days() {
            return lock_days;
        }

        public void setLock_days(String lock_days) {
            this.lock_days = lock_days;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public long getDeliverytime() {
            return deliverytime;
        }

        public void setDeliverytime(long deliverytime) {
            this.deliverytime = deliverytime;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
