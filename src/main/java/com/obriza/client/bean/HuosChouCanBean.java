/*
 * Holds a response whose DataBean wraps one list of RecordsBean entries. Each entry has a head
 * image, a creation time kept as text, a phone string and a boolean. Values go in only through
 * setters and come back unchanged, with no copying, formatting or checking.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/avtivity/luckyUserSearch. data is null until set.
 */
public class HuosChouCanBean extends BaseBean {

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

            private String headImg;
            /**
             * A primitive boolean, so it reads false until set. Under JavaBeans naming, the
             * accessor pair isMe and setMe describes a property called me.
             */
            private boolean isMe;
            private String createTime;
            private String userPhone;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public boolean isMe() {
                return isMe;
            }

            public void setMe(boolean isMe) {
                this.isMe = isMe;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }
    }
}
