/*
 * Holds the market's opening hours as two time strings plus an open flag, all set and read as
 * given.
 */
package com.obriza.client.bean;

/**
 * Response of /Market/getMarketTime. data is null until set.
 */
public class MarkTimeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The open and close times are text; nothing here parses them or checks that open comes
         * before close.
         */
        private String market_open_time;
        private String market_close_time;
        /**
         * market_is_open is kept apart from the two times and defaults to false, so an unset bean
         * reads as closed whatever the times say.
         */
        private boolean market_is_open;

        public String getMarket_open_time() {
            return market_open_time;
        }

        public void setMarket_open_time(String market_open_time) {
            this.market_open_time = market_open_time;
        }

        public String getMarket_close_time() {
            return market_close_time;
        }

        public void setMarket_close_time(String market_close_time) {
            this.market_close_time = market_close_time;
        }

        public boolean isMarket_is_open() {
            return market_is_open;
        }

        public void setMarket_is_open(boolean market_is_open) {
            this.market_is_open = market_is_open;
        }
    }
}
