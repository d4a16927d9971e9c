/*
 * Holds the team list response as a three-level tree: the bean carries a DataBean, which carries a
 * list of ListBean rows. Nothing here computes or validates, and each getter returns exactly what
 * its setter last stored. Callers walking getData().getList() must null-check both steps, since
 * neither level is initialized.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /User/getTeamList. data is null until set.
 */
public class InviteListBean extends BaseBean {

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

            private String avatar;
            private String nickname;
            /**
             * all_count is text, not a number, so parse it before doing arithmetic or comparisons.
             */
            private String all_count;
            /**
             * createtime defaults to 0 when never set, so a 0 cannot be told apart from a missing
             * value.
             */
            private long createtime;
            /**
             * is_son reads false both when set false and when never set.
             */
            private boolean is_son;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAll_count() {
                return all_count;
            }

            public void setAll_count(String all_count) {
                this.all_count = all_count;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public boolean isIs_son() {
                return is_son;
            }

            public void setIs_son(boolean is_son) {
                this.is_son = is_son;
            }
        }
    }
}
