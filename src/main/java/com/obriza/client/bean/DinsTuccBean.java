/*
 * Holds a numeric type with its display name, a payment type, a memo and a list of entries that
 * each carry only a time string. All references start null and type starts at 0, so a caller
 * checks data and then list before reading entries.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userset/getInvoice. data is null until set.
 */
public class DinsTuccBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Int code paired with typeName, but no link is kept between them, so setting one does not
         * update the other.
         */
        private int type;
        private List<ListBean> list;
        private String payType;
        private String typeName;
        private String memo;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * Entry with a single time string, kept unparsed.
         */
        public static class ListBean {

            private String time;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
