/*
 * Holds one DataBean of summary values plus a list of ListBean entries. All values are plain
 * private fields with one getter and one setter each. Field names keep underscores, and the
 * accessors copy that form, as in getUser_dhc(). Nothing is computed: data, list and every String
 * start null, and getters return the stored references unchanged.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /DHCTrade/index. data is null until set.
 */
public class CoinListBean extends BaseBean {

    /**
     * Null until set. Check getData() for null before calling getList() on it, and check that
     * result too.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The balances, prices, rate, fees and sums are Strings, so arithmetic needs parsing. For
         * example, new BigDecimal("2.5").multiply(new BigDecimal("4")) gives 10.0.
         */
        private String user_dhc;
        private String user_money;
        /**
         * Starts null. setList keeps the caller's list itself, so later changes to that list show
         * through getList().
         */
        private List<ListBean> list;
        /**
         * The today and yesterday reference prices are held side by side as Strings. Any change
         * between them is left for callers to compute.
         */
        private String today_reference_price;
        private String yesterday_reference_price;
        private String rate;
        private String today_fee;
        private String sum_fee;
        private String buy_sum;
        private String sell_sum;

        public String getUser_dhc() {
            return user_dhc;
        }

        public void setUser_dhc(String user_dhc) {
            this.user_dhc = user_dhc;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getToday_reference_price() {
            return today_reference_price;
        }

        public void setToday_reference_price(String today_reference_price) {
            this.today_reference_price = today_reference_price;
        }

        public String getYesterday_reference_price() {
            return yesterday_reference_price;
        }

        public void setYesterday_reference_price(String yesterday_reference_price) {
            this.yesterday_reference_price = yesterday_reference_price;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getToday_fee() {
            return today_fee;
        }

        public void setToday_fee(String today_fee) {
            this.today_fee = today_fee;
        }

        public String getSum_fee() {
            return sum_fee;
        }

        public void setSum_fee(String sum_fee) {
            this.sum_fee = sum_fee;
        }

        public String getBuy_sum() {
            return buy_sum;
        }

        public void setBuy_sum(String buy_sum) {
            this.buy_sum = buy_sum;
        }

        public String getSell_sum() {
            return sell_sum;
        }

        public void setSell_sum(String sell_sum) {
            this.sell_sum = sell_sum;
        }

        /**
         * One list entry. Like DataBean, it only stores and returns values.
         */
        public static class ListBean {

            private String avatar;
            private String nickname;
            /**
             * sell_min and sell_max are separate Strings. Nothing here checks that the min does
             * not exceed the max.
             */
            private String sell_min;
            private String sell_max;
            private String price;
            /**
             * type and status are Strings, not ints, so checks against them compare text and need
             * equals rather than ==.
             */
            private String type;
            private String num;
            private String deal;
            /**
             * createtime is the only long field and reads 0L when unset. It is a number, not a
             * formatted String like the other fields.
             */
            private long createtime;
            private String status;
            private String id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSell_min() {
                return sell_min;
            }

            public void setSell_min(String sell_min) {
                this.sell_min = sell_min;
            }

            public String getSell_max() {
                return sell_max;
            }

            public void setSell_max(String sell_max) {
                this.sell_max = sell_max;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * deal is a String kept next to num. Nothing here relates the two.
             */
            public String getDeal() {
                return deal;
            }

            public void setDeal(String deal) {
                this.deal = deal;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns the entry's id String unchanged. It is null if never set.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
