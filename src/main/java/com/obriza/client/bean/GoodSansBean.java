/*
 * Holds a list of DataBean entries, each a flat set of text values for one product: a cover image,
 * a title, three price strings and a monthly sales string. The outer class adds only the data list
 * to whatever BaseBean carries. Nothing here validates, copies or parses a value, so consumers get
 * each string exactly as it was stored.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response wrapper whose nested types are used by the adapters. data is null until set.
 */
public class GoodSansBean extends BaseBean {

    /**
     * getData returns this same list reference, and setData stores the caller's list as given, so
     * a change made through either list object shows through the other.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String cover_image;
        private String title;
        /**
         * platform_Price, price and discount_price are all Strings, so any arithmetic, comparison
         * or formatting is left to callers; each reads null until its setter runs.
         */
        private String platform_Price;
        private String price;
        private String discount_price;
        private String month_sales;

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlatform_Price() {
            return platform_Price;
        }

        public void setPlatform_Price(String platform_Price) {
            this.platform_Price = platform_Price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getMonth_sales() {
            return month_sales;
        }

        public void setMonth_sales(String month_sales) {
            this.month_sales = month_sales;
        }
    }
}
