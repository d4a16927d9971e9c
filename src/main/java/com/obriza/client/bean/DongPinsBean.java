/*
 * Models a reply whose data holds a list of entries, each with text content, a like count, a like
 * flag, an id and a nested user with avatar, nickname and id. The types only store values: each
 * setter overwrites one field and each getter returns the stored reference unchanged, with no
 * validation or copying. A caller walks data, then list, then each entry's user, and must
 * null-check each step, since none of these is filled by default.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /community/commentList. data is null until set.
 */
public class DongPinsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter hands back this same List object, so edits made through it change the bean;
         * it stays null, not empty, when never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private UserBean user;
            private String content;
            private String time_len;
            /**
             * A String, not a number, so parse it before doing any arithmetic.
             */
            private String like;
            /**
             * Typed Object rather than a boolean or number, so it holds whatever value it was
             * given; callers must check its runtime type before casting.
             */
            private Object is_like;
            private String id;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime_len() {
                return time_len;
            }

            public void setTime_len(String time_len) {
                this.time_len = time_len;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public Object getIs_like() {
                return is_like;
            }

            public void setIs_like(Object is_like) {
                this.is_like = is_like;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public static class UserBean {

                private String avatar_fm;
                private String nickname_fm;
                private String id;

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

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
