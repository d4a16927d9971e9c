package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /coupon/list. data is null until set. It and its nested types are Serializable (no
 * serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class YousListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
         */
        public static class ListBean implements Serializable {

            private String coupon_name;
            private String num;
            private String end_time_fm;
            private String money_fm;
            private String quota_money_fm;

            public String getCoupon_name() {
                return coupon_name;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getEnd_time_fm() {
                return end_time_fm;
            }

            public void setEnd_time_fm(String end_time_fm) {
                this.end_time_fm = end_time_fm;
            }

            public String getMoney_fm() {
                return money_fm;
            }

            public void setMoney_fm(String money_fm) {
                this.money_fm = money_fm;
            }

            public String getQuota_money_fm() {
                return quota_money_fm;
            }

            public void setQuota_money_fm(String quota_money_fm) {
                this.quota_money_fm = quota_money_fm;
            }
        }
    }
}
