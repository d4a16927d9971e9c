/*
 * Holds one page of records: data wraps a records list of RecordsBean entries, each with a shop
 * name, a time, an amount string and an int couponStatus. A caller walks getData().getRecords(),
 * null-checking both, since nothing is set by default.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response wrapper whose nested types are used by the adapters. data is null until set.
 */
public class ZhesListBean extends BaseBean {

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

            private String shopName;
            private String createTime;
            /**
             * A primitive int, so an unset status reads 0 and cannot be told apart from a 0 that
             * was sent. The bean gives its values no meaning.
             */
            private int couponStatus;
            /**
             * A string, so any arithmetic needs parsing and null handling in the caller.
             */
            private String amount;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCouponStatus() {
                return couponStatus;
            }

            public void setCouponStatus(int couponStatus) {
                this.couponStatus = couponStatus;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
