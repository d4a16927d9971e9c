/*
 * Holds a user profile in two parts. A UserBean carries the avatar, nickname, signature, follow
 * counts, id and two int flags, and a TotalBean carries the moment, collection and like totals.
 * Both sit under DataBean, so getData().getUser() and getData().getTotal() each need their own
 * null check, since one may be set while the other is null. All totals and follow counts are
 * strings and need parsing before any arithmetic.
 */
package com.obriza.client.bean;

/**
 * Response of /community/userCenter. data is null until set.
 */
public class DongMineBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Independent of total; setting one does not create the other.
         */
        private UserBean user;
        private TotalBean total;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        /**
         * Three totals kept as strings; for example, a like total of "7" must pass through
         * Integer.parseInt before anything can be added to it.
         */
        public static class TotalBean {

            private String moment;
            private String my_collect;
            private String like;

            public String getMoment() {
                return moment;
            }

            public void setMoment(String moment) {
                this.moment = moment;
            }

            public String getMy_collect() {
                return my_collect;
            }

            public void setMy_collect(String my_collect) {
                this.my_collect = my_collect;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }
        }

        /**
         * Adds sign, followed and follow to the five fields of the author types in the other
         * beans, but it is a separate class, so values cannot be assigned across types.
         */
        public static class UserBean {

            private String avatar_fm;
            private String nickname_fm;
            private String sign;
            /**
             * followed and follow are two separate strings, and this code keeps no link between
             * them.
             */
            private String followed;
            private String follow;
            private String id;
            /**
             * Int flags default to 0, so an unset value reads the same as 0.
             */
            private int is_self;
            private int is_follow;

            public String getAvatar_fm() {
                return avatar_fm;
            }

            public void setAvatar_fm(String avatar_fm) {
                this.avatar_fm = avatar_fm;
            }

            public String getNickname_fm() {
                return nickname_fm;
            }

            public void setNickname_fm(String nickname_fm) {
                this.nickname_fm = nickname_fm;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getFollowed() {
                return followed;
            }

            public void setFollowed(String followed) {
                this.followed = followed;
            }

            public String getFollow() {
                return follow;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIs_self() {
                return is_self;
            }

            public void setIs_self(int is_self) {
                this.is_self = is_self;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }
        }
    }
}
