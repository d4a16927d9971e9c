/*
 * Carries a DataBean whose records list holds shop entries, and each shop entry in turn holds a
 * list of labels and a list of item entries, giving three levels of lists. Shop data is mostly
 * text, with coordinates and distance included as strings; isDiamonds and hotSort are its only
 * ints. Items carry a title, amout1 and amout2 strings, an int type, a sales string, a long
 * overTime and an id. Every list starts null and nothing is parsed, so readers check each level
 * and convert values themselves.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/list. data is null until set.
 */
public class HomeListBean extends BaseBean {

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

        public static class RecordsBean {

            /**
             * labels and listItem start null independently of each other; a shop with a null
             * listItem and one with an empty list both show no items, so readers must handle both
             * cases.
             */
            private List<LabelsBean> labels;
            private List<ListItemBean> listItem;
            private String shopPicture;
            private String shopName;
            private String levelImg;
            /**
             * isDiamonds is an int rather than a boolean, so a check on it compares against a
             * number and reads 0 until set; diamondsRate beside it is a separate string that
             * nothing keeps consistent with it.
             */
            private int isDiamonds;
            private String diamondsRate;
            private String shopAddress;
            /**
             * distance is text, so sorting shops by it compares strings: "10" sorts before "9"
             * unless the values are parsed first.
             */
            private String distance;
            /**
             * hotSort is stored as it arrives and defaults to 0; nothing in this class orders
             * records by it.
             */
            private int hotSort;
            private String shopId;
            /**
             * latitude and longitude are strings; Double.parseDouble on either one throws
             * NumberFormatException for non-numeric text and NullPointerException while the field
             * is unset.
             */
            private String latitude;
            private String longitude;

            public List<LabelsBean> getLabels() {
                return labels;
            }

            public void setLabels(List<LabelsBean> labels) {
                this.labels = labels;
            }

            public List<ListItemBean> getListItem() {
                return listItem;
            }

            public void setListItem(List<ListItemBean> listItem) {
                this.listItem = listItem;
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

            public String getLevelImg() {
                return levelImg;
            }

            public void setLevelImg(String levelImg) {
                this.levelImg = levelImg;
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

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getHotSort() {
                return hotSort;
            }

            public void setHotSort(int hotSort) {
                this.hotSort = hotSort;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            /**
             * Each label wraps a single name string, so showing labels means mapping the list
             * through getLabelName and skipping null names.
             */
            public static class LabelsBean {

                private String labelName;

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }
            }

            public static class ListItemBean {

                private String title;
                /**
                 * amout1 and amout2 are two independent strings, so any comparison or difference
                 * between them needs parsing first.
                 */
                private String amout1;
                private String amout2;
                /**
                 * type is an int that defaults to 0, with no named values in this code.
                 */
                private int type;
                private String salesVolume;
                /**
                 * overTime is a long, like the field of the same name in GroupBuyHeadBean, so a
                 * value taken from either one fits the other without narrowing.
                 */
                private long overTime;
                private String id;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getAmout1() {
                    return amout1;
                }

                public void setAmout1(String amout1) {
                    this.amout1 = amout1;
                }

                public String getAmout2() {
                    return amout2;
                }

                public void setAmout2(String amout2) {
                    this.amout2 = amout2;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getSalesVolume() {
                    return salesVolume;
                }

                public void setSalesVolume(String salesVolume) {
                    this.salesVolume = salesVolume;
                }

                public long getOverTime() {
                    return overTime;
                }

                public void setOverTime(long overTime) {
                    this.overTime = overTime;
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
}
