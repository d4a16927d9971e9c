package com.obriza.client.bean;

import java.io.Serializable;

/**
 * Response of /app/esop/sku/details. data is null until set. It and its nested types are
 * Serializable (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class EsopDetailBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
     */
    public static class DataBean implements Serializable {

        private double skuPrice;
        private String imagePath;
        private String name;
        private String id;

        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
