/*
 * Models a reply whose data holds a list of entries, each with a count, a creation time and a user
 * with avatar and nickname. Accessors only store and return values, with no parsing or checks.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /goods/dealLog. data is null until set.
 */
public class GoodBuysBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; the getter returns the same List.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Can be null for an entry; check it before reading avatar or nickname.
             */
            private UserBean user;
            /**
             * A count kept as a String; parse it before arithmetic.
             */
            private String num;
            /**
             * Kept as a raw String with no time parsing.
             */
            private String created_atime;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCreated_atime() {
                return created_atime;
            }

            public void setCreated_atime(String created_atime) {
                this.created_atime = created_atime;
            }

            public static class UserBean {

                /**
                 * Unlike the avatar_fm and nickname_fm fields in DongPinsBean's user, these are
                 * named plain avatar and nickname.
                 */
                private String avatar;
                private String nickname;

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
            }
        }
    }
}
