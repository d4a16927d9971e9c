/*
 * Holds one page of write-off entries from /app/shopInfo/getCouponsWriteoffList: data wraps a
 * records list, and each RecordsBean carries an id, an image, a shop name, a money string and a
 * time. A caller walks getData().getRecords() with a null check at each step.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/shopInfo/getCouponsWriteoffList. data is null until set.
 */
public class ZangListBean extends BaseBean {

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
         * One entry, all strings. Nothing here checks that ids are unique, so two records may
         * share an id.
         */
        public static class RecordsBean {

            private String id;
            private String img;
            private String shopName;
            /**
             * Kept as text; a caller that totals a page must parse each value and handle null.
             */
            private String money;
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
