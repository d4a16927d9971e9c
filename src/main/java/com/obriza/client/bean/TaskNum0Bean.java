/*
 * Puts a cashCoupon string and a from object side by side under data; from wraps a records list
 * whose items each hold a type code, their own cashCoupon and a createTime. Callers go
 * getData().getFrom().getRecords(), null-checking each level.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userTask/taskInfo. data is null until set.
 */
public class TaskNum0Bean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private FromBean from;
        /**
         * Separate from each record's cashCoupon; nothing here sums the records or checks them
         * against this value.
         */
        private String cashCoupon;

        public FromBean getFrom() {
            return from;
        }

        public void setFrom(FromBean from) {
            this.from = from;
        }

        public String getCashCoupon() {
            return cashCoupon;
        }

        public void setCashCoupon(String cashCoupon) {
            this.cashCoupon = cashCoupon;
        }

        public static class FromBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * A distinct type from TaskNum1Bean's RecordsBean, which has two more fields, so the
             * two are not interchangeable.
             */
            public static class RecordsBean {

                /**
                 * int code with no constants defined here; reads 0 on a new instance.
                 */
                private int type;
                private String cashCoupon;
                private String createTime;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getCashCoupon() {
                    return cashCoupon;
                }

                public void setCashCoupon(String cashCoupon) {
                    this.cashCoupon = cashCoupon;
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
}
