/*
 * Holds a wallet log response as three levels of plain objects: the outer bean wraps a DataBean,
 * which wraps a list of ListBean entries, each with text, time, status, type and amount values.
 * Each accessor reads or writes one field with no checks or copies, so a caller walks getData(),
 * then getList(), then each entry, and tests for null at each step.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /user/walletLog. data is null until set.
 */
public class CoinLogsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The list is stored by reference, so the list passed to setList is the same object
         * getList returns, and changes made through either are seen by both. A null list and an
         * empty list are different states.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String type_fm;
            private String desc;
            private String updated_at;
            private int status;
            private int type;
            private String amount;

            public String getType_fm() {
                return type_fm;
            }

            public void setType_fm(String type_fm) {
                this.type_fm = type_fm;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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
