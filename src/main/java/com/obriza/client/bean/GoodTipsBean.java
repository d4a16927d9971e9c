package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/jdvop/cart/skustate. data is null until set.
 */
public class GoodTipsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Response side: skuId and its availability status. Request side: an item of sku[] (skuId, num)
     * for the stock check or of cartItem[] (id, goodsPoolId, supplierId, skuId, num) for the cart
     * order; the field names are the JSON keys sent.
     */
    public static class DataBean {

        private String skuId;
        private int status;
        private String id;
        private String goodsPoolId;
        private String supplierId;
        private String num;

        /**
         * One sku[] item of the stock check.
         */
        public DataBean(String skuId, String num) {
            this.skuId = skuId;
            this.num = num;
        }

        /**
         * One cartItem[] item of the cart order.
         */
        public DataBean(String id, String goodsPoolId, String supplierId, String skuId, String num) {
            this.id = id;
            this.goodsPoolId = goodsPoolId;
            this.supplierId = supplierId;
            this.skuId = skuId;
            this.num = num;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsPoolId() {
            return goodsPoolId;
        }

        public void setGoodsPoolId(String goodsPoolId) {
            this.goodsPoolId = goodsPoolId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
