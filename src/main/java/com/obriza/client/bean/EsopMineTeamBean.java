/*
 * Models a reply whose data holds a list of records, each with a phone, an order amount and a head
 * image, all plain Strings. Accessors only set and return fields.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/esop/user/fans. data is null until set.
 */
public class EsopMineTeamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null until set; the getter returns the same List, so callers check for null before
         * looping.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String userPhone;
            /**
             * An amount kept as text; convert it before summing or comparing across records.
             */
            private String orderAmount;
            private String headImg;

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
