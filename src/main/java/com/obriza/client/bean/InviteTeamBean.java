/*
 * Holds a DataBean whose fields are all text, including those named as counts and incomes, each
 * behind one getter and one setter. The accessor names keep the underscores of the field names, as
 * in getZhi_num and getAll_cow_num, so they follow the field spelling exactly and a rename must
 * touch both.
 */
package com.obriza.client.bean;

public class InviteTeamBean extends BaseBean {

    /**
     * Null until setData is called; getData hands back that same reference.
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
         * Level is text, so comparing two levels as strings is lexical: "10" sorts before "2".
         */
        private String level;
        private String name;
        /**
         * Counts are strings; summing zhi_num and quan_num needs parsing first, because "3" + "4"
         * concatenates to "34" rather than giving 7.
         */
        private String zhi_num;
        private String quan_num;
        private String next_name;
        private String all_cow_num;
        private String all_cowbaby_num;
        /**
         * Income fields are text as well; the class keeps no relation among them, so any total has
         * to be computed by the caller after parsing.
         */
        private String zhi_income;
        private String quan_income;
        private String zhi_dhc_income;
        private String quan_dhc_income;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNext_name() {
            return next_name;
        }

        public void setNext_name(String next_name) {
            this.next_name = next_name;
        }
        public String getZhi_income() {
            return zhi_income;
        }

        public void setZhi_income(String zhi_income) {
            this.zhi_income = zhi_income;
        }

        public String getQuan_income() {
            return quan_income;
        }

        public void setQuan_income(String quan_income) {
            this.quan_income = quan_income;
        }

        public String getZhi_dhc_income() {
            return zhi_dhc_income;
        }

        public void setZhi_dhc_income(String zhi_dhc_income) {
            this.zhi_dhc_income = zhi_dhc_income;
        }

        public String getQuan_dhc_income() {
            return quan_dhc_income;
        }

        public void setQuan_dhc_income(String quan_dhc_income) {
            this.quan_dhc_income = quan_dhc_income;
        }

        public String getZhi_num() {
            return zhi_num;
        }

        public void setZhi_num(String zhi_num) {
            this.zhi_num = zhi_num;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public String getAll_cow_num() {
            return all_cow_num;
        }

        public void setAll_cow_num(String all_cow_num) {
            this.all_cow_num = all_cow_num;
        }

        public String getAll_cowbaby_num() {
            return all_cowbaby_num;
        }

        public void setAll_cowbaby_num(String all_cowbaby_num) {
            this.all_cowbaby_num = all_cowbaby_num;
        }
    }
}
