/*
 * Carries one set of summary figures as a plain mutable object: HomeInfoBean wraps a single nested
 * DataBean whose fields each have a plain getter and setter, and nothing is computed or checked.
 * Field and accessor names keep their underscore form, so getCows_num returns cows_num. Counts are
 * split between int and String fields, which changes how each one must be read.
 */
package com.obriza.client.bean;

public class HomeInfoBean extends BaseBean {

    /**
     * Null until setData runs, so readers must check it before reaching any figure.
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
         * String fields, such as cowbaby_money or buy_num, read as null when never set, while the
         * int fields read as 0, so the two kinds of absence look different to a reader.
         */
        private String cowbaby_money;
        private int cows_num;
        private int machining_num;
        private int cowbaby_num;
        private String new_help;
        private String exchange_num;
        private String breast_milk_num;
        private String buy_num;
        private int exchange_cow_num;
        /**
         * Today and yesterday figures mix types: the register and cowbaby counts are ints and can
         * be subtracted directly, for example 12 − 9 = 3, while today_milk_num and
         * yesterday_milk_num are Strings and must be parsed before any such difference is taken.
         */
        private String today_milk_num;
        private int today_cowbaby_num;
        private int today_register_num;
        private String yesterday_milk_num;
        private int yesterday_cowbaby_num;
        private int yesterday_register_num;
        /**
         * This is the only double field here, and it stores binary floating point, so a sum such
         * as 0.1 + 0.2 comes back as 0.30000000000000004; display code usually needs rounding.
         */
        private double percentage;
        private int cows_expiration_num;
        private String user_five_seconds;
        private String user_milk_num;
        private String first_buycow;
        private String moeny;//总金额
        private String milk;
        private String user_money;


        /**
         * The accessor pairs follow the field names letter for letter, underscores and spelling
         * included, so renaming a field means renaming its getter and setter to match.
         */
        public String getNew_help() {
            return new_help;
        }

        public void setNew_help(String new_help) {
            this.new_help = new_help;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public int getCows_num() {
            return cows_num;
        }

        public void setCows_num(int cows_num) {
            this.cows_num = cows_num;
        }

        public int getCowbaby_num() {
            return cowbaby_num;
        }

        public void setCowbaby_num(int cowbaby_num) {
            this.cowbaby_num = cowbaby_num;
        }

        public int getCows_expiration_num() {
            return cows_expiration_num;
        }

        public void setCows_expiration_num(int cows_expiration_num) {
            this.cows_expiration_num = cows_expiration_num;
        }

        public int getMachining_num() {
            return machining_num;
        }

        public void setMachining_num(int machining_num) {
            this.machining_num = machining_num;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getUser_five_seconds() {
            return user_five_seconds;
        }

        public void setUser_five_seconds(String user_five_seconds) {
            this.user_five_seconds = user_five_seconds;
        }

        public String getUser_milk_num() {
            return user_milk_num;
        }

        public void setUser_milk_num(String user_milk_num) {
            this.user_milk_num = user_milk_num;
        }

        public String getFirst_buycow() {
            return first_buycow;
        }

        public void setFirst_buycow(String first_buycow) {
            this.first_buycow = first_buycow;
        }

        /**
         * Returns the text exactly as set; it is not tied to user_money or cowbaby_money, and no
         * sum across them is kept here.
         */
        public String getMoeny() {
            return moeny;
        }

        public void setMoeny(String moeny) {
            this.moeny = moeny;
        }

        public String getMilk() {
            return milk;
        }

        public void setMilk(String milk) {
            this.milk = milk;
        }

        /**
         * Returns the raw double with no rounding or range check, so a negative value or NaN is
         * passed through as stored.
         */
        public double getPercentage() {
            return percentage;
        }

        public void setPercentage(double percentage) {
            this.percentage = percentage;
        }

        public String getExchange_num() {
            return exchange_num;
        }

        public void setExchange_num(String exchange_num) {
            this.exchange_num = exchange_num;
        }

        public String getCowbaby_money() {
            return cowbaby_money;
        }

        public void setCowbaby_money(String cowbaby_money) {
            this.cowbaby_money = cowbaby_money;
        }

        public String getBreast_milk_num() {
            return breast_milk_num;
        }

        public void setBreast_milk_num(String breast_milk_num) {
            this.breast_milk_num = breast_milk_num;
        }

        public int getExchange_cow_num() {
            return exchange_cow_num;
        }

        public void setExchange_cow_num(int exchange_cow_num) {
            this.exchange_cow_num = exchange_cow_num;
        }

        public String getToday_milk_num() {
            return today_milk_num;
        }

        public void setToday_milk_num(String today_milk_num) {
            this.today_milk_num = today_milk_num;
        }

        public int getToday_cowbaby_num() {
            return today_cowbaby_num;
        }

        public void setToday_cowbaby_num(int today_cowbaby_num) {
            this.today_cowbaby_num = today_cowbaby_num;
        }

        public int getToday_register_num() {
            return today_register_num;
        }

        public void setToday_register_num(int today_register_num) {
            this.today_register_num = today_register_num;
        }

        public String getYesterday_milk_num() {
            return yesterday_milk_num;
        }

        public void setYesterday_milk_num(String yesterday_milk_num) {
            this.yesterday_milk_num = yesterday_milk_num;
        }

        public int getYesterday_cowbaby_num() {
            return yesterday_cowbaby_num;
        }

        public void setYesterday_cowbaby_num(int yesterday_cowbaby_num) {
            this.yesterday_cowbaby_num = yesterday_cowbaby_num;
        }

        /**
         * This is the last accessor pair; like the others, it stores and returns the int as is, so
         * an unset count reads as 0.
         */
        public int getYesterday_register_num() {
            return yesterday_register_num;
        }

        public void setYesterday_register_num(int yesterday_register_num) {
            this.yesterday_register_num = yesterday_register_num;
        }
    }
}
