/*
 * Holds one page of records from /app/homePage/userDiamondsTotal: data wraps a records list, and
 * each RecordsBean has a type name, an int type code, a getAmount string, a time and an
 * afterAmount string. A caller reads getData().getRecords(), null-checking both.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/userDiamondsTotal. data is null until set.
 */
public class ZuanLeisBean extends BaseBean {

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

            private String dcouponTypeName;
            /**
             * An int type code that reads 0 when unset. dcouponTypeName is set separately, so
             * nothing keeps the two consistent.
             */
            private int dcouponType;
            /**
             * A field named getAmount gets the accessor pair getGetAmount and setGetAmount under
             * the JavaBeans naming convention. Renaming the field alone would leave those
             * accessors out of step with it.
             */
            private String getAmount;
            private String createTime;
            private String afterAmount;

            public String getDcouponTypeName() {
                return dcouponTypeName;
            }

            public void setDcouponTypeName(String dcouponTypeName) {
                this.dcouponTypeName = dcouponTypeName;
            }

            public int getDcouponType() {
                return dcouponType;
            }

            public void setDcouponType(int dcouponType) {
                this.dcouponType = dcouponType;
            }

            public String getGetAmount() {
                return getAmount;
            }

            public void setGetAmount(String getAmount) {
                this.getAmount = getAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAfterAmount() {
                return afterAmount;
            }

            public void setAfterAmount(String afterAmount) {
                this.afterAmount = afterAmount;
            }
        }
    }
}
