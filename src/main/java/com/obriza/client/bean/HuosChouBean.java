/*
 * Holds one page-style response: DataBean carries a list of records plus an int total, and nothing
 * checks that the list size matches the total. Each RecordsBean is a flat set of fields filled
 * through setters, mixing text, int flags and counts, a list of strings and a long. Getters return
 * the stored references unchanged, so lists are shared with whoever set them. Primitive fields
 * read 0 until set, so an absent value looks the same as a real zero.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/luckbox/data/list_three, /app/shopInfo/findShopLuckyBoxCoupons. data is null
 * until set.
 */
public class HuosChouBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * Set separately from records, so it can differ from the number of records held; for
         * example, total 40 alongside a records list of 10.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One list entry. Its fields are not related to one another; for example,
         * participationCount and joinCount are separate ints that are never compared or added
         * here.
         */
        public static class RecordsBean {

            private String imgUrl;
            /**
             * height and width are separate ints that both read 0 until set. Nothing here derives
             * a ratio from them or checks that they are positive.
             */
            private int height;
            private int width;
            private String img;
            /**
             * averageType and isDiamonds are int codes whose values are not checked in this class;
             * any int is accepted, including the 0 they hold when never set.
             */
            private int averageType;
            private String activityName;
            private int isDiamonds;
            private String activityPrice;
            private int participationCount;
            private String fiery;
            private int joinCount;
            /**
             * Stored as given, possibly null; the setter keeps the caller's list itself rather
             * than a copy.
             */
            private List<String> luckLabelImgs;
            private String luckTagLable;
            /**
             * A long, so it can hold values beyond the int range. This class fixes no unit for it,
             * and it reads 0 until set.
             */
            private long overTime;
            private String id;
            /**
             * An int flag like isDiamonds. The class does not limit it to particular values and
             * offers no boolean view of it.
             */
            private int isCollect;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getAverageType() {
                return averageType;
            }

            public void setAverageType(int averageType) {
                this.averageType = averageType;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public int getIsDiamonds() {
                return isDiamonds;
            }

            public void setIsDiamonds(int isDiamonds) {
                this.isDiamonds = isDiamonds;
            }

            public String getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(String activityPrice) {
                this.activityPrice = activityPrice;
            }

            public int getParticipationCount() {
                return participationCount;
            }

            public void setParticipationCount(int participationCount) {
                this.participationCount = participationCount;
            }

            public String getFiery() {
                return fiery;
            }

            public void setFiery(String fiery) {
                this.fiery = fiery;
            }

            public int getJoinCount() {
                return joinCount;
            }

            public void setJoinCount(int joinCount) {
                this.joinCount = joinCount;
            }

            public List<String> getLuckLabelImgs() {
                return luckLabelImgs;
            }

            public void setLuckLabelImgs(List<String> luckLabelImgs) {
                this.luckLabelImgs = luckLabelImgs;
            }

            public String getLuckTagLable() {
                return luckTagLable;
            }

            public void setLuckTagLable(String luckTagLable) {
                this.luckTagLable = luckTagLable;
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

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }
        }
    }
}
