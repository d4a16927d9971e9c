/*
 * Holds one page of shop entries from /app/userCouponBag/findShopCouponsList: data wraps a records
 * list, and each RecordsBean describes a shop with a logo, a name, a level number and image, a
 * diamonds flag, two amount strings and a shop id. A caller walks getData().getRecords() with null
 * checks, since data and records start null. The int fields read 0 when unset, and the string
 * fields read null.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userCouponBag/findShopCouponsList. data is null until set.
 */
public class ZuanListBean extends BaseBean {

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

            private String shopLogo;
            private String shopName;
            /**
             * The level number and image are set separately; nothing here derives levelImg from
             * levelNumber or checks that the two agree.
             */
            private int levelNumber;
            private String levelImg;
            /**
             * Held as an int rather than a boolean, so a check compares it with a number; the bean
             * defines no allowed values.
             */
            private int isDiamonds;
            /**
             * Both amounts are strings, so subtracting or comparing them needs parsing each one
             * and handling null.
             */
            private String cashCouponAmount;
            private String overdueAmount;
            /**
             * Stored as text; nothing here checks that two records hold different ids.
             */
            private String shopId;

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

            public String getCashCouponAmount() {
                return cashCouponAmount;
            }

            public void setCashCouponAmount(String cashCouponAmount) {
                this.cashCouponAmount = cashCouponAmount;
            }

            public String getOverdueAmount() {
                return overdueAmount;
            }

            public void setOverdueAmount(String overdueAmount) {
                this.overdueAmount = overdueAmount;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }
        }
    }
}
