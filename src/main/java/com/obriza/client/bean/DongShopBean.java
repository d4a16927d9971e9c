/*
 * Models a reply whose data holds a list of records, each describing one shop by logo, name,
 * phone, level number, creation time and a check flag. Values are only stored and returned;
 * nothing is parsed, validated or copied.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/personCenter/shopList. data is null until set.
 */
public class DongShopBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null rather than empty when never set; the getter returns this same List, not a copy.
         */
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
             * An int, so a record that never had it set reads 0, which cannot be told apart from a
             * real 0.
             */
            private int levelNumber;
            private String shopPhone;
            private String createTime;
            /**
             * Also an int defaulting to 0; this class gives no meaning to its values, so any check
             * against it lives in the caller.
             */
            private int isCheck;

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

            public String getShopPhone() {
                return shopPhone;
            }

            public void setShopPhone(String shopPhone) {
                this.shopPhone = shopPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
