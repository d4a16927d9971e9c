/*
 * Holds a list of records, each with an avatar, a phone string, an int validity flag and a
 * creation time, read through getData().getRecords(). The wrapper and the list start null; within
 * a record, references start null and isValid starts at 0.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/personCenter/fans. data is null until set.
 */
public class DongFensBean extends BaseBean {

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
             * Stored as plain text with no format check.
             */
            private String userPhone;
            /**
             * Int flag defaulting to 0, so an unset value reads the same as a 0 that was sent.
             */
            private int isValid;
            /**
             * Unparsed string; sorting by it follows time only if every value shares one
             * fixed-width format.
             */
            private String createTime;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public int getIsValid() {
                return isValid;
            }

            public void setIsValid(int isValid) {
                this.isValid = isValid;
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
