/*
 * Maps a reply whose data holds a list of entries, each with a memo, an amount kept as a String,
 * and a creation time as a long.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response wrapper whose nested types are used by the adapters. data is null until set.
 */
public class AssetListBean extends BaseBean {

    /**
     * null until set, and getList may also return null, so both levels need a check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String memo;
            /**
             * A String, so it must be parsed before any arithmetic.
             */
            private String amount;
            /**
             * A long that reads 0 when the reply omits it.
             */
            private long createtime;

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }
        }
    }
}
