/*
 * Models a reply carrying only an int order state inside data.
 */
package com.obriza.client.bean;

/**
 * Response of /app/esop/order/state. data is null until set.
 */
public class EsopStateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reads 0 when never set, which callers cannot tell apart from a real state of 0.
         */
        private int orderState;

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }
    }
}
