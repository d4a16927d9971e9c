/*
 * Holds one DataBean with an introduce text and an amount, both stored as plain strings without
 * parsing.
 */
package com.obriza.client.bean;

/**
 * Response of /box/convertAmount. data is null until set.
 */
public class GoodHuisBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String introduce;
        /**
         * amount is text, so a caller must parse it before doing arithmetic on it.
         */
        private String amount;

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
