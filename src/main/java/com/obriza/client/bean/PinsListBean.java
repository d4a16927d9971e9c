/*
 * Models a list of comments: a DataBean holds ListBean rows, each with a nested UserBean, an int
 * score, text content, a creation string and a list of image strings. A row's author is reached
 * through getUser(), which can be null on its own even when the row exists. Everything is stored
 * and returned unchanged.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /order/comment/list. data is null until set.
 */
public class PinsListBean extends BaseBean {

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

            private UserBean user;
            /**
             * score is an int that defaults to 0, so an unset score reads as 0, and nothing here
             * checks its range.
             */
            private int score;
            private String content;
            private String created_at;
            /**
             * show_img may be null, empty or hold any number of strings, so loops over it need a
             * null check first.
             */
            private List<String> show_img;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public List<String> getShow_img() {
                return show_img;
            }

            public void setShow_img(List<String> show_img) {
                this.show_img = show_img;
            }

            /**
             * Holds only avatar and nickname strings, both null until set.
             */
            public static class UserBean {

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
