/*
 * Models a reply whose data holds a list of sku items, each with an icon URL, name, sub name,
 * current stock and original stock. Accessors only set and return fields.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /efun/next. data is null until set.
 */
public class FansListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; returned as the same List without copying.
         */
        private List<SkuBean> sku;

        public List<SkuBean> getSku() {
            return sku;
        }

        public void setSku(List<SkuBean> sku) {
            this.sku = sku;
        }

        public static class SkuBean {

            /**
             * Held as given; nothing here checks or loads the URL.
             */
            private String icon_url;
            private String sku_name;
            private String sub_name;
            /**
             * An int, while original_stock is a String, so comparing the two needs original_stock
             * parsed first; an unset stock reads 0.
             */
            private int stock;
            /**
             * Null when never set, unlike stock, which falls back to 0.
             */
            private String original_stock;

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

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
