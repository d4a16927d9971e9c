/*
 * Holds a list of order records, each with a status, order number, item title, price strings,
 * express text, two long time values and an image. The top-level bean, DataBean and ListBean all
 * implement Serializable, so either one record or the whole tree can be handed on as a
 * Serializable extra.
 */
package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /shop/goodOrderList. data is null until set. It and its nested types are
 * Serializable (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class ShopOderBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Without a declared serialVersionUID, the runtime computes one from the class structure.
     * Bytes written before a field is added or removed then fail to read afterwards, throwing
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * Java serialization writes this field only if the List instance put here is itself
         * serializable, such as an ArrayList. Otherwise writeObject throws
         * NotSerializableException.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
         */
        public static class ListBean implements Serializable {

            /**
             * status is a plain String here, while ShopOderBean2 uses status_text. Both are kept
             * exactly as set.
             */
            private String status;
            private String order_no;
            private String good_title;
            private String finished_milk;
            /**
             * money and pack_money are text, so compare or add them only after parsing.
             */
            private String money;
            private String pack_money;
            private String express;
            /**
             * createtime and deliverytime are longs that read 0 when never set. Nothing here
             * states their unit or converts them, so formatting is up to the caller.
             */
            private long createtime;
            private long deliverytime;
            private String good_image;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getGood_title() {
                return good_title;
            }

            public void setGood_title(String good_title) {
                this.good_title = good_title;
            }

            public String getFinished_milk() {
                return finished_milk;
            }

            public void setFinished_milk(String finished_milk) {
                this.finished_milk = finished_milk;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPack_money() {
                return pack_money;
            }

            public void setPack_money(String pack_money) {
                this.pack_money = pack_money;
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

            public String getGood_image() {
                return good_image;
            }

            public void setGood_image(String good_image) {
                this.good_image = good_image;
            }
        }
    }
}
