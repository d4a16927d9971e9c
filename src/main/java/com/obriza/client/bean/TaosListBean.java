/*
 * Wraps a records list under the data object; each record describes a shop, a coupon set and a
 * purchase. Callers reach records through getData().getRecords() and null-check both levels.
 * Identifiers, money and time values arrive as strings while level, diamond and status values are
 * ints, and the class does no parsing or validation.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userCouponBag/findUserSetCouponsList. data is null until set.
 */
public class TaosListBean extends BaseBean {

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

        /**
         * One record; every field starts at its Java default, null or 0, and nothing enforces that
         * any of them is present.
         */
        public static class RecordsBean {

            private String shopLogo;
            private String shopName;
            /**
             * levelNumber, isDiamonds and couponsStatus read 0 when never set, which cannot be
             * told apart from a real 0.
             */
            private int levelNumber;
            private String levelImg;
            private int isDiamonds;
            private String setCouponsImg;
            private String setCouponsName;
            /**
             * Held as text, so a caller summing or comparing counts must parse it and deal with
             * null or non-numeric input.
             */
            private String buyCount;
            /**
             * payTime and endTime are unparsed strings; ordering them as strings matches time
             * order only if the server sends one fixed-width format.
             */
            private String payTime;
            private String endTime;
            /**
             * payAmount and setDenomination stay as strings, keeping the server's decimal text as
             * sent instead of converting it through float or double.
             */
            private String payAmount;
            private String setDenomination;
            private int couponsStatus;
            /**
             * shopId and the record's own id are separate strings; nothing here checks either for
             * format or uniqueness.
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

            public String getSetCouponsImg() {
                return setCouponsImg;
            }

            public void setSetCouponsImg(String setCouponsImg) {
                this.setCouponsImg = setCouponsImg;
            }

            public String getSetCouponsName() {
                return setCouponsName;
            }

            public void setSetCouponsName(String setCouponsName) {
                this.setCouponsName = setCouponsName;
            }

            public String getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(String buyCount) {
                this.buyCount = buyCount;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getSetDenomination() {
                return setDenomination;
            }

            public void setSetDenomination(String setDenomination) {
                this.setDenomination = setDenomination;
            }

            public int getCouponsStatus() {
                return couponsStatus;
            }

            public void setCouponsStatus(int couponsStatus) {
                this.couponsStatus = couponsStatus;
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
