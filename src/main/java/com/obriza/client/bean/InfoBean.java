/*
 * Holds a response whose DataBean carries three parts: a ComboBean that wraps a list of ListBean
 * items, a list of CategoryBean entries, and a single scroll string. Each level is filled only
 * through setters, and nothing creates defaults. Reading a ListBean therefore means passing
 * through data, combo and list, any of which may be null. Fields with underscores in their names
 * keep matching underscored accessors, such as getIcon_url, instead of camelCase ones.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /index/index. data is null until set.
 */
public class InfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ComboBean combo;
        private List<CategoryBean> category;
        private String scroll;

        public ComboBean getCombo() {
            return combo;
        }

        public void setCombo(ComboBean combo) {
            this.combo = combo;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public String getScroll() {
            return scroll;
        }

        public void setScroll(String scroll) {
            this.scroll = scroll;
        }

        /**
         * One category entry of three text values; pid is kept as a String and is never parsed or
         * checked.
         */
        public static class CategoryBean {

            private String icon;
            private String name;
            private String pid;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }

        /**
         * Adds one more level of nesting: the item list sits inside this object rather than
         * directly on DataBean.
         */
        public static class ComboBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String icon_url;
                private String title;
                private String shop_price;
                /**
                 * show_num and show_sale_num are ints that read 0 until set, and they are
                 * independent of each other. shop_price beside them is text, so no totals or
                 * prices are computed here.
                 */
                private int show_num;
                private int show_sale_num;

                public String getIcon_url() {
                    return icon_url;
                }

                public void setIcon_url(String icon_url) {
                    this.icon_url = icon_url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }

                public int getShow_num() {
                    return show_num;
                }

                public void setShow_num(int show_num) {
                    this.show_num = show_num;
                }

                public int getShow_sale_num() {
                    return show_sale_num;
                }

                public void setShow_sale_num(int show_sale_num) {
                    this.show_sale_num = show_sale_num;
                }
            }
        }
    }
}
