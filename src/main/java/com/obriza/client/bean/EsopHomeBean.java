/*
 * Models a reply whose data holds a list of sku records, each with image path, name, price and id,
 * all as Strings. Accessors only store and return values.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/esop/sku/list. data is null until set.
 */
public class EsopHomeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null rather than empty until set, and returned without copying.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String imagePath;
            private String name;
            /**
             * A String here, whereas EsopDetailBean.DataBean holds skuPrice as a double; parse
             * this one before any arithmetic or comparison.
             */
            private String skuPrice;
            /**
             * A String id, while EsopOrderBean records use an int id.
             */
            private String id;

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

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
