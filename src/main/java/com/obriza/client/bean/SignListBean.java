/*
 * Wraps one list of log entries, each a desc, prize and date string, in a data object; callers go
 * through getData().getList() and check both levels for null.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /signup/log. data is null until set.
 */
public class SignListBean extends BaseBean {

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

            private String desc;
            private String prize;
            /**
             * Kept as an unparsed string, so sorting entries by it compares text, not time.
             */
            private String date;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getPrize() {
                return prize;
            }

            public void setPrize(String prize) {
                this.prize = prize;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
