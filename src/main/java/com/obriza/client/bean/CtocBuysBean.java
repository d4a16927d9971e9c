/*
 * Wraps a create-order response whose only payload is an order_id string. A caller reaches it
 * through getData().getOrder_id(), which needs data to be non-null first.
 */
package com.obriza.client.bean;

/**
 * Response of /c2c/setC2cOrder. data is null until set.
 */
public class CtocBuysBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
