/*
 * Holds search results as a DataBean with a list of history strings and a list of RecordsBean shop
 * entries, each carrying its own list of LabelListBean labels. All values are stored and returned
 * as given, so sorting, distance formatting and empty-list handling are left to callers.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/search. data is null until set.
 */
public class ShopShouBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either list may be null when unset. Callers must check both separately, since one being
         * present says nothing about the other.
         */
        private List<String> shouHist;
        private List<RecordsBean> records;

        public List<String> getShouHist() {
            return shouHist;
        }

        public void setShouHist(List<String> shouHist) {
            this.shouHist = shouHist;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private List<LabelListBean> labelList;
            private String shopPicture;
            private String shopName;
            private String businessTime;
            /**
             * distance is a String, so sorting entries by it compares text: "12" comes before "9"
             * unless the values are parsed first.
             */
            private String distance;
            /**
             * This id field is named shopId, while ShopShopBean.DataBean names its id field id, so
             * values must be mapped between the two by hand.
             */
            private String shopId;

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<LabelListBean> labelList) {
                this.labelList = labelList;
            }

            public String getShopPicture() {
                return shopPicture;
            }

            public void setShopPicture(String shopPicture) {
                this.shopPicture = shopPicture;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public void setBusinessTime(String businessTime) {
                this.businessTime = businessTime;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            /**
             * These label entries do not implement Serializable, unlike LabelsBean in
             * ShopShopBean.
             */
            public static class LabelListBean {

                private String labelName;

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }
            }
        }
    }
}
