/*
 * Holds the detail of one goods entry: name, price, images, description, attribute pairs, tags,
 * recommended goods, a comment block, a schedule and the list of sku options with stock and
 * prices. Java serialization walks every non-transient field. So if any nested type or stored List
 * implementation is not serializable, writing the bean fails with NotSerializableException.
 * Accessors store and return references directly with no checks, so the lists handed out are the
 * same objects held inside. Prices and stock are text and need parsing by the caller.
 */
package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /efun/next, /newdone/index. data is null until set. It and its nested types are
 * Serializable (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class GoodInfoBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * List fields are serialized using whatever List implementation is stored. ArrayList is
         * Serializable, but a list that is not would break serialization of the whole DataBean.
         */
        private List<AttrBean> attr;
        /**
         * A single nested object, not a list. Reading getComment().getList() needs a null check at
         * each step.
         */
        private CommentBean comment;
        private List<RecommendGoodsBean> recommendGoods;
        private List<TagsBean> tags;
        private String goods_thumb;
        private String goods_name;
        private String shop_price;
        private String series_id;
        private String series_no;
        private String seriesNum;
        /**
         * schedule is a list of raw strings; this class gives its entries no order or format.
         */
        private List<String> schedule;
        /**
         * swing_time is the only int in DataBean. It reads 0 when never set, so a caller cannot
         * tell an absent value from a real zero.
         */
        private int swing_time;
        private String id;
        private String goods_desc;
        /**
         * Each SkuBean carries its own isSelect flag, so which option is chosen lives in the list
         * items, not in DataBean.
         */
        private List<SkuBean> sku;
        /**
         * goods_img is a list of image strings, kept separate from the single goods_thumb string.
         */
        private List<String> goods_img;
        private String introduce;
        /**
         * type and sell_type are text codes; nothing here restricts their values.
         */
        private String type;
        private String sell_type;

        public List<AttrBean> getAttr() {
            return attr;
        }

        public void setAttr(List<AttrBean> attr) {
            this.attr = attr;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public List<RecommendGoodsBean> getRecommendGoods() {
            return recommendGoods;
        }

        public void setRecommendGoods(List<RecommendGoodsBean> recommendGoods) {
            this.recommendGoods = recommendGoods;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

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

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getSeries_no() {
            return series_no;
        }

        public void setSeries_no(String series_no) {
            this.series_no = series_no;
        }

        public String getSeriesNum() {
            return seriesNum;
        }

        public void setSeriesNum(String seriesNum) {
            this.seriesNum = seriesNum;
        }

        public List<String> getSchedule() {
            return schedule;
        }

        public void setSchedule(List<String> schedule) {
            this.schedule = schedule;
        }

        public int getSwing_time() {
            return swing_time;
        }

        public void setSwing_time(int swing_time) {
            this.swing_time = swing_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        /**
         * Returns the stored list itself, so toggling isSelect on an item changes it for everyone
         * holding this instance. A deserialized copy has its own list, so changes made on one copy
         * do not reach the other.
         */
        public List<SkuBean> getSku() {
            return sku;
        }

        public void setSku(List<SkuBean> sku) {
            this.sku = sku;
        }

        public List<String> getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(List<String> goods_img) {
            this.goods_img = goods_img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSell_type() {
            return sell_type;
        }

        public void setSell_type(String sell_type) {
            this.sell_type = sell_type;
        }

        /**
         * A title/value text pair. Titles are not checked for uniqueness, so duplicate entries are
         * kept in list order.
         */
        public static class AttrBean implements Serializable {

            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class CommentBean implements Serializable {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {
            }
        }

        /**
         * Uses the same three field names as DataBean's goods_thumb, goods_name and shop_price but
         * is a separate type, so values are never shared between the two.
         */
        public static class RecommendGoodsBean implements Serializable {

            private String goods_thumb;
            private String goods_name;
            private String shop_price;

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
        }

        /**
         * One purchasable option. Here stock and original_stock are Strings, unlike the int stock
         * in GoodListBean's SkusBean, so comparing them with a number needs a parse first; for
         * example, Integer.parseInt("10") gives 10.
         */
        public static class SkuBean implements Serializable {

            private String icon_url;
            /**
             * has_gathered is an int that reads 0 until set.
             */
            private int has_gathered;
            /**
             * isSelect is an ordinary non-transient field, so a selection made before the bean is
             * serialized travels with it. The accessor pair names the property "select".
             */
            private boolean isSelect;
            private String sub_name;
            private String stock;
            private String original_stock;
            private String id;
            /**
             * pre_price and price are separate texts; nothing here orders them or checks one
             * against the other.
             */
            private String pre_price;
            private String price;
            private String sku_name;

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public int getHas_gathered() {
                return has_gathered;
            }

            public void setHas_gathered(int has_gathered) {
                this.has_gathered = has_gathered;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getOriginal_stock() {
                return original_stock;
            }

            public void setOriginal_stock(String original_stock) {
                this.original_stock = original_stock;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPre_price() {
                return pre_price;
            }

            public void setPre_price(String pre_price) {
                this.pre_price = pre_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }
        }

        /**
         * A tag made of an icon string and a name, both null until set.
         */
        public static class TagsBean implements Serializable {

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
    }
}
