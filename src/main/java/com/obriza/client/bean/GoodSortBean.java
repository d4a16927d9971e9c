/*
 * Carries one DataBean that holds three filter sections: a list of brands, a list of integer lists
 * under price, and a list of types. BrandBean and TypeBean each pair a display string and an
 * identifier string with a mutable boolean isSelect that starts false. No list is created by
 * default, so each getter returns null until its setter runs, and callers must check before
 * iterating.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /goods/search/list. data is null until set.
 */
public class GoodSortBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BrandBean> brand;
        /**
         * Each element is itself a list of integers, and no size is checked at either level, so
         * readers must handle a null outer list, empty inner lists and inner lists of any length.
         */
        private List<List<Integer>> price;
        private List<TypeBean> type;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public List<List<Integer>> getPrice() {
            return price;
        }

        public void setPrice(List<List<Integer>> price) {
            this.price = price;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public static class BrandBean {

            private String brand_name;
            /**
             * A boolean field named isSelect yields, by JavaBeans naming, a property called
             * select: its accessors are isSelect() and setSelect(), not getIsSelect() and
             * setIsSelect().
             */
            private boolean isSelect;
            private String id;

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class TypeBean {

            private String title;
            /**
             * Works like the flag in BrandBean; a newly built TypeBean starts unselected until
             * setSelect(true) is called on it.
             */
            private boolean isSelect;
            private String value;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
