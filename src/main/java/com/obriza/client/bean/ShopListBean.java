/*
 * Holds a page of item summaries: the response's DataBean wraps a List of ListBean entries. Each
 * entry has an id, an image, a title, price strings, a sales string and two int markers. The beans
 * only store and return values, so order, paging and empty-list handling come from whoever fills
 * them.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /shop/goodList. data is null until set.
 */
public class ShopListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This may be null when never set, or it may be empty, so callers that iterate should
         * guard against both cases. The getter returns the stored reference itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Shares most fields with ShopInfoBean.DataBean but names its picture good_image
         * (singular) and its title small_title. Values therefore cannot be copied across by
         * matching names.
         */
        public static class ListBean {

            private String id;
            private String good_image;
            private String small_title;
            private String finished_milk;
            /**
             * Prices and sales are Strings, so parsing them with Integer.parseInt or new
             * BigDecimal fails for null or non-numeric text.
             */
            private String money;
            private String pack_money;
            private String sales;
            /**
             * Both read 0 when unset.
             */
            private int is_new;
            private int is_hot;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGood_image() {
                return good_image;
            }

            public void setGood_image(String good_image) {
                this.good_image = good_image;
            }

            public String getSmall_title() {
                return small_title;
            }

            public void setSmall_title(String small_title) {
                this.small_title = small_title;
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
        }
    }
}
