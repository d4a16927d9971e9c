/*
 * Holds a list of user entries, each with an avatar string and two int flags, reached through
 * getData().getListUser(). Both the wrapper and the list start null, so callers check data and
 * then listUser before iterating.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response wrapper whose nested types are used by the adapters. data is null until set.
 */
public class DinsSangBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListUserBean> listUser;

        public List<ListUserBean> getListUser() {
            return listUser;
        }

        public void setListUser(List<ListUserBean> listUser) {
            this.listUser = listUser;
        }

        public static class ListUserBean {

            private String headImg;
            /**
             * Int flag that starts at 0 until set, so an unset entry reads the same as one sent
             * with 0; isWin below behaves the same way.
             */
            private int isOneself;
            private int isWin;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public int getIsOneself() {
                return isOneself;
            }

            public void setIsOneself(int isOneself) {
                this.isOneself = isOneself;
            }

            public int getIsWin() {
                return isWin;
            }

            public void setIsWin(int isWin) {
                this.isWin = isWin;
            }
        }
    }
}
