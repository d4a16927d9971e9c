/*
 * Holds a page of goods. data wraps a list of ListBean entries, each with a thumbnail, name,
 * price, type, sales text, sell type and its own list of SkusBean options. Reaching a sku takes
 * getData().getList().get(i).getSku(), and any step may be null. Accessors only store and return
 * references.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response wrapper whose nested types are used by the adapters. data is null until set.
 */
public class GoodListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The list is returned as is, so appending through getList() changes this bean's list
         * directly.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String goods_thumb;
            private String goods_name;
            private String shop_price;
            private String type;
            /**
             * virtual_sales is text and is not parsed here.
             */
            private String virtual_sales;
            private String sell_type;
            /**
             * The field is named sku but holds SkusBean items, and the accessors follow the field
             * name as getSku/setSku.
             */
            private List<SkusBean> sku;

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVirtual_sales() {
                return virtual_sales;
            }

            public void setVirtual_sales(String virtual_sales) {
                this.virtual_sales = virtual_sales;
            }

            public String getSell_type() {
                return sell_type;
            }

            public void setSell_type(String sell_type) {
                this.sell_type = sell_type;
            }

            public List<SkusBean> getSku() {
                return sku;
            }

            public void setSku(List<SkusBean> sku) {
                this.sku = sku;
            }

            /**
             * stock is an int here, so it reads 0 both when the value is 0 and when it was never
             * set. A check such as stock > 0 treats an unset value the same as empty stock.
             */
            public static class SkusBean {

                private String sub_name;
                private int stock;
                /**
                 * original_stock stays a String beside the int stock, so comparing the two needs a
                 * parse; for example, Integer.parseInt("20") compared against a stock of 5.
                 */
                private String original_stock;

                public String getSub_name() {
                    return sub_name;
                }

                public void setSub_name(String sub_name) {
                    this.sub_name = sub_name;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public String getOriginal_stock() {
                    return original_stock;
                }

                public void setOriginal_stock(String original_stock) {
                    this.original_stock = original_stock;
                }
            }
        }
    }
}
