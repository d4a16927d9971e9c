/*
 * Holds one page of balance history from /app/personCenter/amountBalanceList: data wraps a records
 * list, and each RecordsBean is one entry with a title, a time, an amount, a balance figure and an
 * int type. Reading a row needs getData().getRecords() and then an index, with a null check at
 * each step, since nothing is set by default.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/personCenter/amountBalanceList. data is null until set.
 */
public class YuesListBean extends BaseBean {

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

            private String title;
            private String createTime;
            private String balanceAmount;
            /**
             * An int that reads 0 when never set. The bean gives no meaning to its values, so any
             * mapping to a label lives in the code that reads it.
             */
            private int type;
            private String amount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getBalanceAmount() {
                return balanceAmount;
            }

            public void setBalanceAmount(String balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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
