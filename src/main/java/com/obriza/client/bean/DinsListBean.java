/*
 * Models a list of order summaries: the outer holder keeps one DataBean, whose records list
 * carries one RecordsBean per order. Fields are plain stored values with no checks or conversion.
 * getRecords returns the very list given to setRecords, so changes to that list show through.
 * Primitive fields read 0 when never set, which callers cannot tell apart from a real 0.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/goodspool/order/list. data is null until set.
 */
public class DinsListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set and possibly empty afterwards, so code that iterates it must handle both
         * cases before looping.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Despite their plural names, imagePaths, names and prices are single strings, not lists.
         * Any splitting into separate items happens outside this class, and this class does not
         * define a separator.
         */
        public static class RecordsBean {

            private String imagePaths;
            private String names;
            private int isDiamonds;
            private String diamondsRate;
            private String prices;
            /**
             * Total quantity as text; parse it before any arithmetic.
             */
            private String numSum;
            private String thirdOrder;
            private String orderSkuAmount;
            private String freight;
            private int orderState;
            private String supplierId;
            /**
             * The only long field, wide enough for large whole numbers. No unit or time base is
             * set here, and it reads 0 if the value was never set.
             */
            private long overTime;
            private String goodsId;
            private String orderId;
            /**
             * Free text; no set of allowed values is enforced here.
             */
            private String type;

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

            public int getIsDiamonds() {
                return isDiamonds;
            }

            public void setIsDiamonds(int isDiamonds) {
                this.isDiamonds = isDiamonds;
            }

            public String getDiamondsRate() {
                return diamondsRate;
            }

            public void setDiamondsRate(String diamondsRate) {
                this.diamondsRate = diamondsRate;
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

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public long getOverTime() {
                return overTime;
            }

            public void setOverTime(long overTime) {
                this.overTime = overTime;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
