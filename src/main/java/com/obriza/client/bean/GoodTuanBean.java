/*
 * Wraps one DataBean holding a qrCode string, an isHead int and a list of RecordsBean goods
 * entries. Each RecordsBean has its own isHead int plus id, name, price, details, image and
 * sales-volume strings. The outer class and both nested levels implement Serializable, so the
 * whole graph can be written as one object; a field added with a type that is not Serializable
 * makes that write fail at runtime with NotSerializableException.
 */
package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /app/homePage/equityGoodsInfoList. data is null until set. It and its nested types
 * are Serializable (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class GoodTuanBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData runs, and a serialized copy whose data was never set comes back
     * with null here as well.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String qrCode;
        private List<RecordsBean> records;
        /**
         * DataBean and each RecordsBean keep separate isHead values; setting one does not change
         * the other, and both read 0 until set.
         */
        private int isHead;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getIsHead() {
            return isHead;
        }

        public void setIsHead(int isHead) {
            this.isHead = isHead;
        }

        /**
         * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
         */
        public static class RecordsBean implements Serializable {

            private int isHead;
            private String id;
            private String goodsName;
            private String goodsPrice;
            private String goodsDetails;
            private String goodsImgPic;
            /**
             * The sales volume, like goodsPrice, is kept as text, so counting, summing or
             * comparing it needs parsing by the caller first.
             */
            private String goodsSalesVolume;

            public int getIsHead() {
                return isHead;
            }

            public void setIsHead(int isHead) {
                this.isHead = isHead;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsDetails() {
                return goodsDetails;
            }

            public void setGoodsDetails(String goodsDetails) {
                this.goodsDetails = goodsDetails;
            }

            public String getGoodsImgPic() {
                return goodsImgPic;
            }

            public void setGoodsImgPic(String goodsImgPic) {
                this.goodsImgPic = goodsImgPic;
            }

            public String getGoodsSalesVolume() {
                return goodsSalesVolume;
            }

            public void setGoodsSalesVolume(String goodsSalesVolume) {
                this.goodsSalesVolume = goodsSalesVolume;
            }
        }
    }
}
