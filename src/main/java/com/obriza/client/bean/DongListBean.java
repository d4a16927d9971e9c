/*
 * Holds a list of posts, each a ListBean with the author, media strings, content, title, icon,
 * time text, string counts, the viewer's like and collect state, an int status, an int type and an
 * id. ListBean repeats most fields of DongInfoBean.DataBean, adds status, type and id, and drops
 * the nested category. Its UserBean is a separate class with the same five fields, so values must
 * be copied field by field to move between the two. Readers walk getData().getList() and then each
 * item's getUser(), checking for null at each step.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /community/collectList, /community/show. data is null until set.
 */
public class DongListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; both a null list and an empty list must be handled before iterating.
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
            /**
             * Plain string entries with no type kept per entry.
             */
            private List<String> media;
            private String content;
            private String time_len;
            /**
             * Counts held as strings, so a change such as "5" to "6" needs a parse, an add and a
             * write back through the matching setter.
             */
            private String like;
            private String comment;
            private String collect;
            /**
             * Object, so any value fits; check the runtime type before casting, because a wrong
             * cast throws ClassCastException.
             */
            private Object is_like;
            private String is_collect;
            /**
             * Int with default 0; the shown code gives no meaning to particular values.
             */
            private int status;
            /**
             * Separate from status; both default to 0, so an unset value and a zero look the same.
             */
            private int type;
            private String title;
            private String icon;
            /**
             * Item id kept as a string; compare with equals, not ==.
             */
            private String id;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public List<String> getMedia() {
                return media;
            }

            public void setMedia(List<String> media) {
                this.media = media;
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

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public Object getIs_like() {
                return is_like;
            }

            public void setIs_like(Object is_like) {
                this.is_like = is_like;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Same fields as DongInfoBean.DataBean.UserBean but a distinct type, so a value of one
             * cannot be assigned to the other.
             */
            public static class UserBean {

                private String avatar_fm;
                private String nickname_fm;
                private String id;
                /**
                 * Defaults to 0 when not set, and is_follow below does the same.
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
}
