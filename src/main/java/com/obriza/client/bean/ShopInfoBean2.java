/*
 * Holds one item record in a single DataBean reached through getData, and adds nothing to BaseBean
 * but that nested object. DataBean is a flat holder. Each field is set and read only through its
 * own accessor pair, with no checks, conversion or derived values, so whatever one caller stores
 * is exactly what the next caller reads. Counts and prices such as left_num, min_num, max_num,
 * market_price and the *_milk values are kept as text, while end_diff, start_diff, is_hot, is_new
 * and weigh are ints and is_start and is_end are booleans.
 */
package com.obriza.client.bean;

import java.util.List;

public class ShopInfoBean2 extends BaseBean {

    /**
     * Stays null until setData is called, so readers must check it before reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own without an enclosing ShopInfoBean2 instance.
     */
    public static class DataBean {

        /**
         * Int and boolean fields read as 0 and false when never set, so an unset end_diff or
         * start_diff can't be told apart from a stored 0.
         */
        private int end_diff;
        private boolean is_start;
        private int start_diff;
        private String id;
        /**
         * String fields read as null when never set. Number-like ones such as my_offer_price and
         * left_num must be parsed by the caller, who has to handle both null and text that is not
         * a number.
         */
        private String my_offer_price;
        private String left_num;
        private boolean is_end;
        private String title;
        private String small_title;
        private String status;
        private String status_text;
        private String good_desc;
        private String good_content;
        private String market_price;
        private String breast_milk;
        /**
         * min_num and max_num are separate strings, and the setters accept any pair, so nothing
         * here keeps min_num at or below max_num.
         */
        private String min_num;
        private String max_num;
        private String join_num;
        private String start_price_milk;
        private String max_price_milk;
        private String lock_days;
        private String banner_image;
        private String auction_rule;
        private String finished_milk;
        /**
         * is_hot and is_new are ints rather than booleans, so any int value is accepted and
         * stored.
         */
        private int is_hot;
        private int is_new;
        private String format;
        private int weigh;
        /**
         * Holds the caller's own List reference with no copy on set or get, so later changes to
         * that list show through getGood_images.
         */
        private List<String> good_images;

        public String getMin_num() {
            return min_num;
        }

        public void setMin_num(String min_num) {
            this.min_num = min_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getBreast_milk() {
            return breast_milk;
        }

        public void setBreast_milk(String breast_milk) {
            this.breast_milk = breast_milk;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSmall_title() {
            return small_title;
        }

        public void setSmall_title(String small_title) {
            this.small_title = small_title;
        }

        public String getGood_desc() {
            return good_desc;
        }

        public void setGood_desc(String good_desc) {
            this.good_desc = good_desc;
        }

        public String getGood_content() {
            return good_content;
        }

        public void setGood_content(String good_content) {
            this.good_content = good_content;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getStart_price_milk() {
            return start_price_milk;
        }

        public void setStart_price_milk(String start_price_milk) {
            this.start_price_milk = start_price_milk;
        }

        public String getMax_price_milk() {
            return max_price_milk;
        }

        public void setMax_price_milk(String max_price_milk) {
            this.max_price_milk = max_price_milk;
        }

        public String getMax_num() {
            return max_num;
        }

        public void setMax_num(String max_num) {
            this.max_num = max_num;
        }

        public String getLeft_num() {
            return left_num;
        }

        public void setLeft_num(String left_num) {
            this.left_num = left_num;
        }

        public String getLock_days() {
            return lock_days;
        }

        public void setLock_days(String lock_days) {
            this.lock_days = lock_days;
        }

        public String getBanner_image() {
            return banner_image;
        }

        public void setBanner_image(String banner_image) {
            this.banner_image = banner_image;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public int getWeigh() {
            return weigh;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }

        public String getJoin_num() {
            return join_num;
        }

        public void setJoin_num(String join_num) {
            this.join_num = join_num;
        }

        public String getAuction_rule() {
            return auction_rule;
        }

        public void setAuction_rule(String auction_rule) {
            this.auction_rule = auction_rule;
        }

        public String getMy_offer_price() {
            return my_offer_price;
        }

        public void setMy_offer_price(String my_offer_price) {
            this.my_offer_price = my_offer_price;
        }

        /**
         * The is prefix goes in front of the whole field name, which gives isIs_start here and
         * isIs_end below.
         */
        public boolean isIs_start() {
            return is_start;
        }

        public void setIs_start(boolean is_start) {
            this.is_start = is_start;
        }

        public int getStart_diff() {
            return start_diff;
        }

        public void setStart_diff(int start_diff) {
            this.start_diff = start_diff;
        }

        public boolean isIs_end() {
            return is_end;
        }

        public void setIs_end(boolean is_end) {
            this.is_end = is_end;
        }

        public int getEnd_diff() {
            return end_diff;
        }

        public void setEnd_diff(int end_diff) {
            this.end_diff = end_diff;
        }

        public String getFinished_milk() {
            return finished_milk;
        }

        public void setFinished_milk(String finished_milk) {
            this.finished_milk = finished_milk;
        }

        /**
         * Returns the stored reference, which is null rather than an empty list when
         * setGood_images was never called.
         */
        public List<String> getGood_images() {
            return good_images;
        }

        public void setGood_images(List<String> good_images) {
            this.good_images = good_images;
        }
    }
}
