/*
 * Holds one page-style response: DataBean pairs a list of RecordsBean entries with an int total
 * that is set on its own and never checked against the list length. Each record is a flat group of
 * fields mixing text, int flags, int counts, a double count and a long. All of them are filled
 * through setters, with no validation or cross-checks. Getters return exactly what was stored, so
 * the records list is shared by reference with whoever set it.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/avtivity/exclusiveList, /app/shopInfo/findShopCoupons. data is null until set.
 */
public class HuosZuanBean extends BaseBean {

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
         * Independent of records; it reads 0 until set, even when records is not empty.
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

        public static class RecordsBean {

            private String shopLogo;
            private String shopName;
            /**
             * levelNumber is an int while levelImg is text; the class does not derive either one
             * from the other.
             */
            private int levelNumber;
            private String levelImg;
            /**
             * isDiamonds and isHot are int codes, not booleans. Any int is accepted, and an unset
             * one reads 0.
             */
            private int isDiamonds;
            private String couponsDenomination;
            private String shopCouponsName;
            private int isHot;
            private String entryAmount;
            /**
             * surplusCount and couponsCount are separate ints with no rule linking them; the class
             * never checks that surplusCount stays at or below couponsCount.
             */
            private int surplusCount;
            /**
             * Unlike the other counts this is a double, so it can hold a fractional value such as
             * 2.5; casting that to int truncates toward zero and gives 2.
             */
            private double obtainCount;
            private int couponsCount;
            /**
             * A long, wide enough for values past the int range. The class fixes no unit for it.
             */
            private long overTime;
            /**
             * shopId and id are both Strings and are not compared or linked here.
             */
            private String shopId;
            private String id;

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getLevelNumber() {
                return levelNumber;
            }

            public void setLevelNumber(int levelNumber) {
                this.levelNumber = levelNumber;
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

            public String getCouponsDenomination() {
                return couponsDenomination;
            }

            public void setCouponsDenomination(String couponsDenomination) {
                this.couponsDenomination = couponsDenomination;
            }

            public String getShopCouponsName() {
                return shopCouponsName;
            }

            public void setShopCouponsName(String shopCouponsName) {
                this.shopCouponsName = shopCouponsName;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public String getEntryAmount() {
                return entryAmount;
            }

            public void setEntryAmount(String entryAmount) {
                this.entryAmount = entryAmount;
            }

            public int getSurplusCount() {
                return surplusCount;
            }

            public void setSurplusCount(int surplusCount) {
                this.surplusCount = surplusCount;
            }

            public double getObtainCount() {
                return obtainCount;
            }

            public void setObtainCount(double obtainCount) {
                this.obtainCount = obtainCount;
            }

            public int getCouponsCount() {
                return couponsCount;
            }

            public void setCouponsCount(int couponsCount) {
                this.couponsCount = couponsCount;
            }

            public long getOverTime() {
                return overTime;
            }

            public void setOverTime(long overTime) {
                this.overTime = overTime;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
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
