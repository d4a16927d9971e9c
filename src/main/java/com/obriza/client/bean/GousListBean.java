/*
 * Groups six sections under one DataBean: activity, brand, coupon and menu entries, each as a
 * list; a single RecommendBean that itself holds a list of GoodsBean; and a list of search words.
 * Every nested type is a plain holder of strings with no parsing or checks, so prices, sales and
 * coupon amounts reach callers as text. Each list starts null, so code reading a section must
 * check for null as well as for empty.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response wrapper whose nested types are used by the adapters. data is null until set.
 */
public class GousListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ActivityBean> activity;
        private List<BrandBean> brand;
        private List<CouponBean> coupon;
        private List<MenuBean> menu;
        /**
         * Unlike the other five sections, this one is a single object rather than a list, so
         * reaching a goods entry takes getRecommend().getGoods().get(i), with two possible nulls
         * on the way.
         */
        private RecommendBean recommend;
        private List<SearchBean> search;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        public List<SearchBean> getSearch() {
            return search;
        }

        public void setSearch(List<SearchBean> search) {
            this.search = search;
        }

        /**
         * ActivityBean and MenuBean each hold an icon string and one text string; they differ only
         * in calling that text title versus name.
         */
        public static class ActivityBean {

            private String icon;
            private String title;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Holds a logo string and a name string; neither is checked for null or empty, so display
         * code must handle a brand with no logo.
         */
        public static class BrandBean {

            private String brand_logo;
            private String brand_name;

            public String getBrand_logo() {
                return brand_logo;
            }

            public void setBrand_logo(String brand_logo) {
                this.brand_logo = brand_logo;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }
        }

        /**
         * One coupon entry, made of an id, a title, an expiry string and two amounts in value_fm
         * and quota_money_fm. All five fields are strings, so any comparison of the two amounts
         * needs parsing first.
         */
        public static class CouponBean {

            private String title;
            private String expire_str;
            private String value_fm;
            private String quota_money_fm;
            /**
             * Among the section types in this file, only CouponBean carries an id; the others have
             * no identifier field, so entries in other sections can only be told apart by their
             * text.
             */
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getExpire_str() {
                return expire_str;
            }

            public void setExpire_str(String expire_str) {
                this.expire_str = expire_str;
            }

            public String getValue_fm() {
                return value_fm;
            }

            public void setValue_fm(String value_fm) {
                this.value_fm = value_fm;
            }

            public String getQuota_money_fm() {
                return quota_money_fm;
            }

            public void setQuota_money_fm(String quota_money_fm) {
                this.quota_money_fm = quota_money_fm;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class MenuBean {

            private String icon;
            private String name;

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
        }

        public static class RecommendBean {

            private List<GoodsBean> goods;

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * goods_thumb, goods_name, shop_price, virtual_sales and sell_type are all strings, so
             * code branching on sell_type compares text rather than numbers, and "1" and " 1"
             * count as different values.
             */
            public static class GoodsBean {

                private String goods_thumb;
                private String goods_name;
                private String shop_price;
                private String virtual_sales;
                private String sell_type;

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
            }
        }

        /**
         * Each entry holds a single word field, so a null search list and a list whose entries
         * have null words are separate cases for readers.
         */
        public static class SearchBean {

            private String word;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }
        }
    }
}
