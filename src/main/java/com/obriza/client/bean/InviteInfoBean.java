/*
 * Holds a response whose payload is a list of DataBean entries, each a name plus six more text
 * values. Every value, the four income fields included, is a String, so no parsing, summing or
 * rounding happens here. The list and the strings are stored and returned by reference exactly as
 * set, and each stays null until its setter runs.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /user/getLevelExplain. data is null until set.
 */
public class InviteInfoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * The zhi and quan fields come in parallel pairs, but nothing in the class links them;
         * each setter changes only its own field.
         */
        private String zhi_income;
        private String quan_income;
        private String zhi_dhc_income;
        private String quan_dhc_income;
        private String zhi;
        private String quan;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getZhi() {
            return zhi;
        }

        public void setZhi(String zhi) {
            this.zhi = zhi;
        }

        public String getQuan() {
            return quan;
        }

        public void setQuan(String quan) {
            this.quan = quan;
        }
    }
}
