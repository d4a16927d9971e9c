/*
 * Carries the detail of a single item as one flat DataBean of ten strings and two ints, nested
 * under the response's data field. Every accessor is a plain read or write of its field, so
 * parsing, formatting and validation are left to the caller.
 */
package com.obriza.client.bean;

/**
 * Response of /shop/goodDetail. data is null until set.
 */
public class ShopInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * good_images is held as one String rather than a List, so whatever it contains reaches
         * the caller unsplit.
         */
        private String good_images;
        private String title;
        private String good_desc;
        private String finished_milk;
        /**
         * money, pack_money, good_num and sales are Strings, so sorting them as text gives text
         * order, e.g. "10" sorts before "9". Parse them before sorting or summing.
         */
        private String money;
        private String pack_money;
        private String good_num;
        private String sales;
        /**
         * is_new and is_hot are ints that read 0 when never set, so an absent value and an
         * explicit 0 look the same.
         */
        private int is_new;
        private int is_hot;
        private String format;
        /**
         * good_content is stored verbatim, and nothing here escapes or renders it.
         */
        private String good_content;

        public String getGood_images() {
            return good_images;
        }

        public void setGood_images(String good_images) {
            this.good_images = good_images;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGood_desc() {
            return good_desc;
        }

        public void setGood_desc(String good_desc) {
            this.good_desc = good_desc;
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

        public String getGood_num() {
            return good_num;
        }

        public void setGood_num(String good_num) {
            this.good_num = good_num;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getGood_content() {
            return good_content;
        }

        public void setGood_content(String good_content) {
            this.good_content = good_content;
        }
    }
}
