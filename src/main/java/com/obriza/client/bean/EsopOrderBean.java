/*
 * Models a reply whose data holds a list of order records: image paths, names, prices, a count
 * sum, thirdOrder, an sku amount, an int state and an int id. Fields are only stored and returned;
 * nothing here splits, sums or checks them. EsopOrderDetailBean.DataBean.OrderBean repeats these
 * same field names and types, so a record's id can be matched to a detail's id as ints.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/esop/order/list. data is null until set.
 */
public class EsopOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null, not empty, until set; returned as the same List.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Plural-named fields are single Strings; this class holds each one whole and does no
             * splitting.
             */
            private String imagePaths;
            private String names;
            private String prices;
            private String numSum;
            private String thirdOrder;
            private String orderSkuAmount;
            /**
             * An int reading 0 if never set, so a missing state and a state of 0 are the same
             * here; EsopStateBean.DataBean carries the same int field.
             */
            private int orderState;
            private int id;

            public String getImagePaths() {
                return imagePaths;
            }

            public void setImagePaths(String imagePaths) {
                this.imagePaths = imagePaths;
            }

            public String getNames() {
                return names;
            }

            public void setNames(String names) {
                this.names = names;
            }

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public String getNumSum() {
                return numSum;
            }

            public void setNumSum(String numSum) {
                this.numSum = numSum;
            }

            public String getThirdOrder() {
                return thirdOrder;
            }

            public void setThirdOrder(String thirdOrder) {
                this.thirdOrder = thirdOrder;
            }

            public String getOrderSkuAmount() {
                return orderSkuAmount;
            }

            public void setOrderSkuAmount(String orderSkuAmount) {
                this.orderSkuAmount = orderSkuAmount;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
