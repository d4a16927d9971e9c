/*
 * Holds one page of rebate records from /app/personCenter/rebateList: data wraps a records list,
 * and each RecordsBean is one entry. Reading a row takes getData().getRecords() and then an index,
 * and both data and records are null until set, so each step needs a null check. Amounts and times
 * are strings. orderSource and status are ints, which read as 0 when the response never sets them,
 * so a 0 cannot be told apart from an absent value.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/personCenter/rebateList. data is null until set.
 */
public class YuesFansBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One record. imgList may be null or hold any number of image strings, and getImgList
         * returns the stored list without copying it.
         */
        public static class RecordsBean {

            private String orderNo;
            /**
             * An int, not a String, so a missing value leaves 0, the Java default for an int
             * field.
             */
            private int orderSource;
            /**
             * Money is kept as text, so no rounding happens in the bean; a caller that sums values
             * must parse each string and handle null.
             */
            private String rebateAmount;
            private String rebateTime;
            private String confirmTime;
            private String orderTime;
            private int status;
            private String content;
            private List<String> imgList;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(int orderSource) {
                this.orderSource = orderSource;
            }

            public String getRebateAmount() {
                return rebateAmount;
            }

            public void setRebateAmount(String rebateAmount) {
                this.rebateAmount = rebateAmount;
            }

            public String getRebateTime() {
                return rebateTime;
            }

            public void setRebateTime(String rebateTime) {
                this.rebateTime = rebateTime;
            }

            public String getConfirmTime() {
                return confirmTime;
            }

            public void setConfirmTime(String confirmTime) {
                this.confirmTime = confirmTime;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }
        }
    }
}
