/*
 * Models a reply whose data holds a list of users, each with image, id, phone, creation time and a
 * win flag. Each accessor reads or overwrites one field with no checks.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/avtivity/shareUser. data is null until set.
 */
public class DongUserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; the getter returns the stored List itself, so callers null-check before
         * iterating.
         */
        private List<ShareUserListBean> shareUserList;

        public List<ShareUserListBean> getShareUserList() {
            return shareUserList;
        }

        public void setShareUserList(List<ShareUserListBean> shareUserList) {
            this.shareUserList = shareUserList;
        }

        public static class ShareUserListBean {

            private String userImg;
            private String userId;
            /**
             * An int that reads 0 when never set, so an unset flag and a stored 0 look the same.
             */
            private int isWin;
            /**
             * Kept as the raw String; no date parsing happens here.
             */
            private String createTime;
            /**
             * Held as given, with no formatting or masking in this class.
             */
            private String userPhone;

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getIsWin() {
                return isWin;
            }

            public void setIsWin(int isWin) {
                this.isWin = isWin;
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
